package io.element.android.features.space.impl.root

/** A navigation node of the app; the graph keys its node factory by this class. */
class SpaceNode
