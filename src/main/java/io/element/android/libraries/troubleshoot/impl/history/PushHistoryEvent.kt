/*
 * Holds the events the push-history screen sends through its state's event sink: switching the
 * failed-only filter and opening one event.
 */
package io.element.android.libraries.troubleshoot.impl.history

import io.element.android.libraries.matrix.api.core.EventId
import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.api.core.SessionId

sealed interface PushHistoryEvent {
    /**
     * The views always send the negation of the current flag, so each press flips it.
     */
    data class SetShowOnlyErrors(val showOnlyErrors: Boolean) : PushHistoryEvent
    data class NavigateTo(val sessionId: SessionId, val roomId: RoomId, val eventId: EventId) : PushHistoryEvent
}
