package io.element.android.features.roomdirectory.api

import io.element.android.libraries.matrix.api.core.RoomId

/** A room found in the room directory. */
data class RoomDescription(val roomId: RoomId, val name: String?)
