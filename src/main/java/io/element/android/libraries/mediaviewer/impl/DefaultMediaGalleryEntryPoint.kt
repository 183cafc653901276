package io.element.android.libraries.mediaviewer.impl

/** Built by the room graph; the screens that take it get it from there. */
class DefaultMediaGalleryEntryPoint
