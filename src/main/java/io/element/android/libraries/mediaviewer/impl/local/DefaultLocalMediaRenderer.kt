package io.element.android.libraries.mediaviewer.impl.local

/** Draws a local media file. */
class DefaultLocalMediaRenderer(textFileViewer: Any? = null, audioFocus: Any? = null)
