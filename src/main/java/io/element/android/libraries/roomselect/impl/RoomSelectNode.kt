package io.element.android.libraries.roomselect.impl

/** A navigation node of the app; the graph keys its node factory by this class. */
class RoomSelectNode
