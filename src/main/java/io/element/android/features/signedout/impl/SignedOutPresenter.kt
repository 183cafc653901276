package io.element.android.features.signedout.impl

/** The graph hands on its assisted factory. */
class SignedOutPresenter {
    /** Assisted factory: creates a SignedOutPresenter through the merged delegate factory. */
    interface Factory {
        class Impl(val delegateFactory: Any) : Factory
    }
}
