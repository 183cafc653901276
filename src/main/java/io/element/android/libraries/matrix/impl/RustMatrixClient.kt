/*
 * Adapts the SDK client to MatrixClient: each query calls the inner client and wraps raw ids in
 * RoomId. The nested factory builds an instance from an SDK client, taking the session id from the
 * client's user id.
 */
package io.element.android.libraries.matrix.impl

import androidx.compose.animation.TransformScopeImplHolder
import io.element.android.libraries.matrix.api.MatrixClient
import io.element.android.libraries.matrix.api.core.RoomAlias
import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.api.core.SessionId
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.api.room.alias.ResolvedRoomAlias
import java.util.Optional
import kotlinx.coroutines.CoroutineScope
import org.gallarel.rustcomponents.sdk.Client
import org.gallarel.rustcomponents.sdk.Membership

/** The signed-in session's client, over the Rust SDK's client. */
public class RustMatrixClient(
    public override val sessionId: SessionId,
    public val sessionCoroutineScope: CoroutineScope,
    private val innerClient: Client = Client(sessionId.value, ""),
) : MatrixClient {
    /**
     * A null argument never matches, because sessionId is non-null.
     */
    public fun isMe(userId: UserId?): Boolean = userId == sessionId

    /**
     * A missing alias gives success with an empty Optional; only an SDK exception gives a failure.
     */
    override suspend fun resolveRoomAlias(roomAlias: RoomAlias): Result<Optional<ResolvedRoomAlias>> = runCatching {
        Optional.ofNullable(innerClient.resolveRoomAlias(roomAlias.value)?.let { ResolvedRoomAlias(RoomId(it)) })
    }

    /**
     * Not wrapped in runCatching: a missing room or room info gives false, but SDK exceptions
     * propagate to the caller.
     */
    override suspend fun hasJoined(roomId: RoomId): Boolean = innerClient.getRoom(roomId.value)?.roomInfo()?.membership == Membership.JOINED

    /**
     * Succeeds with null when the SDK finds no DM with that user.
     */
    override suspend fun findDM(userId: UserId): Result<RoomId?> = runCatching { innerClient.getDmRoom(userId.value)?.let { RoomId(it.roomInfo().id) } }

    /** Assisted factory: creates a RustMatrixClient through the merged delegate factory. */
    public interface Factory {
        public fun create(client: Client): RustMatrixClient

        /** Its delegate keeps the client's providers; the second is the app coroutine scope, the session's scope. */
        public class Impl(public val delegateFactory: Any) : Factory {
            /**
             * Throws ClassCastException if delegateFactory is not a TransformScopeImplHolder or
             * provider 1 does not yield a CoroutineScope.
             */
            override fun create(client: Client): RustMatrixClient =
                RustMatrixClient(SessionId(client.userId()), (delegateFactory as TransformScopeImplHolder).providers[1].invoke() as CoroutineScope, client)
        }
    }
}
