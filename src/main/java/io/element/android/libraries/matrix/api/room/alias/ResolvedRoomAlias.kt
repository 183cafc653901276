/*
 * Wraps the room id that RustMatrixClient.resolveRoomAlias finds for an alias.
 */
package io.element.android.libraries.matrix.api.room.alias

import io.element.android.libraries.matrix.api.core.RoomId

data class ResolvedRoomAlias(val roomId: RoomId)
