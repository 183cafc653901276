package io.element.android.appnav.room.joined

/** A navigation node of the app; the graph keys its node factory by this class. */
class JoinedRoomFlowNode
