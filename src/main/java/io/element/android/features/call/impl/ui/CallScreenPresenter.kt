package io.element.android.features.call.impl.ui

/** The call screen's presenter; the graph hands on its assisted factory. */
class CallScreenPresenter {
    /** Assisted factory: creates a CallScreenPresenter through the merged delegate factory. */
    interface Factory {
        class Impl(val delegateFactory: Any) : Factory
    }
}
