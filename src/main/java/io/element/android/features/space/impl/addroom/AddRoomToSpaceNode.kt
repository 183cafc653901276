package io.element.android.features.space.impl.addroom

/** A navigation node of the app; the graph keys its node factory by this class. */
class AddRoomToSpaceNode
