package io.element.android.features.verifysession.impl.outgoing

/** The graph hands on its assisted factory. */
class OutgoingVerificationPresenter {
    /** Assisted factory: creates a OutgoingVerificationPresenter through the merged delegate factory. */
    interface Factory {
        class Impl(val delegateFactory: Any) : Factory
    }
}
