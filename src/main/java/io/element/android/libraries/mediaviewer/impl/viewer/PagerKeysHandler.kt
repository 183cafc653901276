package io.element.android.libraries.mediaviewer.impl.viewer

/** Built by the room graph; the screens that take it get it from there. */
class PagerKeysHandler
