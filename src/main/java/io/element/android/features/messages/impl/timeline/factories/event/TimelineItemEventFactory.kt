package io.element.android.features.messages.impl.timeline.factories.event

/** The graph hands on its assisted factory. */
class TimelineItemEventFactory {
    /** Assisted factory: creates a TimelineItemEventFactory through the merged delegate factory. */
    interface Creator {
        class Impl(val delegateFactory: Any) : Creator
    }
}
