package io.element.android.features.roomdetails.impl.members.details

import io.element.android.libraries.matrix.api.core.UserId

/** The details of one member of a room. */
class RoomMemberDetailsPresenter(val roomMemberId: UserId)
