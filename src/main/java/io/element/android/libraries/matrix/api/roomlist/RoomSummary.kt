/*
 * Pairs a room's info with its latest event for the room list.
 */
package io.element.android.libraries.matrix.api.roomlist

import io.element.android.libraries.matrix.api.room.RoomInfo

public data class RoomSummary(val info: RoomInfo, val latestEvent: LatestEventValue)
