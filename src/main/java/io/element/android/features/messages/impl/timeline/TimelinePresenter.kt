package io.element.android.features.messages.impl.timeline

/** The graph hands on its assisted factory. */
class TimelinePresenter {
    /** Assisted factory: creates a TimelinePresenter through the merged delegate factory. */
    interface Factory {
        class Impl(val delegateFactory: Any) : Factory
    }
}
