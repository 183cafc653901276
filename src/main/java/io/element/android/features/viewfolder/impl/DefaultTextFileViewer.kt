package io.element.android.features.viewfolder.impl

/** Built by the app graph from its dependencies. */
class DefaultTextFileViewer(clipboardHelper: Any?, toastHelper: Any?)
