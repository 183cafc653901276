package io.element.android.libraries.matrix.impl

import io.element.android.libraries.matrix.api.core.SessionId
import io.element.android.libraries.matrix.api.core.UserId
import kotlinx.coroutines.CoroutineScope

/** The signed-in session's client. */
public class RustMatrixClient(public val sessionId: SessionId, public val sessionCoroutineScope: CoroutineScope) {
    public fun isMe(userId: UserId?): Boolean = userId == sessionId

    /** Assisted factory: creates a RustMatrixClient through the merged delegate factory. */
    public interface Factory {
        public class Impl(public val delegateFactory: Any) : Factory
    }
}
