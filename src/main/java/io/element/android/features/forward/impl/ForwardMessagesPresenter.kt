package io.element.android.features.forward.impl

/** The graph hands on its assisted factory. */
class ForwardMessagesPresenter {
    /** Assisted factory: creates a ForwardMessagesPresenter through the merged delegate factory. */
    interface Factory {
        class Impl(val delegateFactory: Any) : Factory
    }
}
