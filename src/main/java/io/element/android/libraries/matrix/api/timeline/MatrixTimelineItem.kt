package io.element.android.libraries.matrix.api.timeline

/** An item of a room's timeline: an event, or a marker between events. */
sealed interface MatrixTimelineItem {
    data class Event(val eventId: String, val content: Any?) : MatrixTimelineItem

    data object Virtual : MatrixTimelineItem
}
