package io.element.android.features.messages.impl.timeline.factories

/** The graph hands on its assisted factory. */
class TimelineItemsFactory {
    /** Assisted factory: creates a TimelineItemsFactory through the merged delegate factory. */
    interface Creator {
        class Impl(val delegateFactory: Any) : Creator
    }
}
