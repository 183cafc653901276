package io.element.android.features.roomdetails.impl.members.details

/** A navigation node of the app; the graph keys its node factory by this class. */
class RoomMemberDetailsNode
