package io.element.android.features.location.impl.show

/** A navigation node of the app; the graph keys its node factory by this class. */
class ShowLocationNode
