/*
 * Defines what the action list takes: a request to compute a message's actions under given
 * permissions.
 */
package io.element.android.features.messages.impl.actionlist

import io.element.android.features.messages.impl.timeline.model.TimelineItem

sealed interface ActionListEvent {
    data class ComputeForMessage(val event: TimelineItem.Event, val userEventPermissions: Any?) : ActionListEvent
}
