/*
 * Turns the room's state event subscription into a flow, emitting each list the listener receives
 * as one item after converting the type name with stateEventTypeFromString.
 */
package io.element.android.libraries.matrix.impl.rtc

import io.element.android.libraries.matrix.impl.util.mxCallbackFlow
import kotlinx.coroutines.flow.Flow
import org.gallarel.rustcomponents.sdk.Room
import org.gallarel.rustcomponents.sdk.StateEventsListener
import uniffi.ruma_events.stateEventTypeFromString

/**
 * Emits each set of state events of [eventType] received for this room.
 */
internal fun Room.stateEventSets(eventType: String): Flow<List<String>> = mxCallbackFlow {
    subscribeToStateEvents(
        stateEventTypeFromString(eventType),
        object : StateEventsListener {
            override fun call(events: List<String>) {
                // The whole batch is sent as one item, so collectors receive lists and not single
                // events.
                trySend(events)
            }
        },
    )
}
