/*
 * Turns the room's message-like event subscription into a flow of raw event strings, one emission
 * per event the listener receives, with the type name first converted by
 * messageLikeEventTypeFromString.
 */
package io.element.android.libraries.matrix.impl.rtc

import io.element.android.libraries.matrix.impl.util.mxCallbackFlow
import kotlinx.coroutines.flow.Flow
import org.gallarel.rustcomponents.sdk.MessageLikeEventsListener
import org.gallarel.rustcomponents.sdk.Room
import uniffi.ruma_events.messageLikeEventTypeFromString

/**
 * Emits each message-like event of [eventType] received in this room.
 */
internal fun Room.messageLikeEvents(eventType: String): Flow<String> = mxCallbackFlow {
    subscribeToMessageLikeEvents(
        messageLikeEventTypeFromString(eventType),
        object : MessageLikeEventsListener {
            override fun call(event: String) {
                // trySend does not suspend, which keeps the SDK callback from blocking on a slow
                // collector.
                trySend(event)
            }
        },
    )
}
