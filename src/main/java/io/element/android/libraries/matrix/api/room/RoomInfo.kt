/*
 * Holds what the app shows of a room, and travels inside RoomSummary.
 */
package io.element.android.libraries.matrix.api.room

import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.api.room.join.JoinRule

/**
 * Every field except id and name has a default, so RoomInfoMapper sets only those two.
 */
public data class RoomInfo(
    val id: RoomId,
    val name: String?,
    val isDm: Boolean = false,
    val joinedMembersCount: Long = 0,
    val hasRoomCall: Boolean = false,
    val activeCallIntentConsensus: CallIntentConsensus = CallIntentConsensus.None,
    val activeRoomCallParticipants: List<String> = emptyList(),
    val isSpace: Boolean = false,
    val joinRule: JoinRule? = null,
)
