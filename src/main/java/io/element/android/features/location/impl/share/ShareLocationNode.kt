package io.element.android.features.location.impl.share

/** A navigation node of the app; the graph keys its node factory by this class. */
class ShareLocationNode
