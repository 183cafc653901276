package io.element.android.features.messages.impl.timeline.model

/**
 * An item of the timeline.
 */
sealed interface TimelineItem {
    /** A message or state event, sent at [sentTime]. */
    data class Event(val eventId: String, val sentTime: String) : TimelineItem

    /** An item that is no event, such as a day divider or the read marker. */
    data class Virtual(val id: String) : TimelineItem
}
