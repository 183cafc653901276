/*
 * Room list events: hide the decline-invite menu, or decline a room's invite, with blockUser also
 * set to block.
 */
package io.element.android.features.home.impl.roomlist

import io.element.android.features.home.impl.model.RoomListRoomSummary

sealed interface RoomListEvent {
    data object HideDeclineInviteMenu : RoomListEvent

    data class DeclineInvite(val roomSummary: RoomListRoomSummary, val blockUser: Boolean) : RoomListEvent
}
