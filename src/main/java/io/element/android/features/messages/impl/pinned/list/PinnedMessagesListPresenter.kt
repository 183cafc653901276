package io.element.android.features.messages.impl.pinned.list

/** The graph hands on its assisted factory. */
class PinnedMessagesListPresenter {
    /** Assisted factory: creates a PinnedMessagesListPresenter through the merged delegate factory. */
    interface Factory {
        class Impl(val delegateFactory: Any) : Factory
    }
}
