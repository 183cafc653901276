package io.element.android.libraries.mediaviewer.impl.gallery

/** A navigation node of the app; the graph keys its node factory by this class. */
class MediaGalleryNode
