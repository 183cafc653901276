package io.element.android.features.viewfolder.impl.file

/** Built by the app graph from its dependencies. */
class DefaultFileSave(context: Any?, dispatchers: Any?)
