package io.element.android.features.roomdetails.impl.invite

/** A navigation node of the app; the graph keys its node factory by this class. */
class RoomInviteMembersNode
