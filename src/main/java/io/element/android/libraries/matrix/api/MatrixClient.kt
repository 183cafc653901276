package io.element.android.libraries.matrix.api

import io.element.android.libraries.matrix.api.core.RoomAlias
import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.api.core.SessionId
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.api.room.alias.ResolvedRoomAlias
import java.util.Optional

interface MatrixClient {
    val sessionId: SessionId

    suspend fun resolveRoomAlias(roomAlias: RoomAlias): Result<Optional<ResolvedRoomAlias>>

    suspend fun hasJoined(roomId: RoomId): Boolean

    // The id of the direct-message room shared with the user, or null when there is none.
    suspend fun findDM(userId: UserId): Result<RoomId?>
}
