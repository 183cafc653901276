package io.element.android.features.verifysession.impl.incoming

/** The graph hands on its assisted factory. */
class IncomingVerificationPresenter {
    /** Assisted factory: creates a IncomingVerificationPresenter through the merged delegate factory. */
    interface Factory {
        class Impl(val delegateFactory: Any) : Factory
    }
}
