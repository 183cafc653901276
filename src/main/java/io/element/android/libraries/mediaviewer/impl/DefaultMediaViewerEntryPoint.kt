package io.element.android.libraries.mediaviewer.impl

/** Built by the session graph; the screens that take it get it from there. */
class DefaultMediaViewerEntryPoint
