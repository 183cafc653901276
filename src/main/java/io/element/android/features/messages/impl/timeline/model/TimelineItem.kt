package io.element.android.features.messages.impl.timeline.model

/**
 * An item of the timeline.
 */
sealed interface TimelineItem {
    /** A message or state event, sent at [sentTime]. */
    data class Event(val eventId: String, val sentTime: String) : TimelineItem
}
