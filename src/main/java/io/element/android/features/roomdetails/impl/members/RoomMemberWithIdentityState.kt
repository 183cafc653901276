package io.element.android.features.roomdetails.impl.members

import io.element.android.libraries.matrix.api.room.RoomMember

/** A room member as the member list shows it. */
class RoomMemberWithIdentityState(val roomMember: RoomMember)
