package io.element.android.features.messages.impl.timeline.model.event

class TimelineItemLocationContent {
    sealed interface Mode {
        /** A location shared live until [endsAt]. */
        data class Live(val endsAt: String) : Mode
    }
}
