package io.element.android.features.messages.impl.actionlist

/** The graph hands on its assisted factory. */
class DefaultActionListPresenter {
    /** Assisted factory: creates a DefaultActionListPresenter through the merged delegate factory. */
    interface Factory {
        class Impl(val delegateFactory: Any) : Factory
    }
}
