package io.element.android.features.invite.impl.declineandblock

/** The graph hands on its assisted factory. */
class DeclineAndBlockPresenter {
    /** Assisted factory: creates a DeclineAndBlockPresenter through the merged delegate factory. */
    interface Factory {
        class Impl(val delegateFactory: Any) : Factory
    }
}
