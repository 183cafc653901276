/*
 * Picks, from the given session ids, the session a room or user permalink should open in, or gives
 * null.
 */
package io.element.android.appnav.intent

import io.element.android.libraries.matrix.api.core.RoomIdOrAlias
import io.element.android.libraries.matrix.api.core.SessionId
import io.element.android.libraries.matrix.api.core.UserId

interface PermalinkSessionResolver {
    suspend fun resolveForRoom(idOrAlias: RoomIdOrAlias, sessionIds: List<SessionId>): SessionId?

    suspend fun resolveForUser(userId: UserId, sessionIds: List<SessionId>): SessionId?
}
