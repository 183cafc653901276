package io.element.android.libraries.push.api.history

import io.element.android.libraries.matrix.api.core.EventId
import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.api.core.SessionId

/** One received push, as the push-history screen lists it. */
data class PushHistoryItem(
    val pushDate: Long,
    val providerInfo: String,
    val eventId: EventId?,
    val roomId: RoomId?,
    val sessionId: SessionId?,
    val hasBeenResolved: Boolean,
    val comment: String?,
)
