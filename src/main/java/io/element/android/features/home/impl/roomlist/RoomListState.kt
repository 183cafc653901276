/*
 * Room list menu states: the decline-invite menu is Hidden or Shown for one room; ContextMenu has
 * only Shown, with an id and an optional name.
 */
package io.element.android.features.home.impl.roomlist

import io.element.android.features.home.impl.model.RoomListRoomSummary

class RoomListState {
    sealed interface DeclineInviteMenu {
        data object Hidden : DeclineInviteMenu

        data class Shown(val roomSummary: RoomListRoomSummary) : DeclineInviteMenu
    }

    sealed interface ContextMenu {
        data class Shown(val roomId: String, val roomName: String?) : ContextMenu
    }
}
