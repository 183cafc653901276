package io.element.android.features.roomdetails.impl.members

/** Built by the room graph; the screens that take it get it from there. */
class RoomMemberListPresenter
