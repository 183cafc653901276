package io.element.android.features.home.impl.model

/**
 * A room as the room list shows it.
 */
data class RoomListRoomSummary(
    val roomId: String,
    val name: String?,
    val isDm: Boolean = false,
)
