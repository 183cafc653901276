package io.element.android.libraries.mediaviewer.impl.viewer

/** A navigation node of the app; the graph keys its node factory by this class. */
class MediaViewerNode
