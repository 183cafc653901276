/*
 * Identifies a room of a space by its room id only.
 */
package io.element.android.libraries.matrix.api.spaces

import io.element.android.libraries.matrix.api.core.RoomId

public data class SpaceRoom(val roomId: RoomId)
