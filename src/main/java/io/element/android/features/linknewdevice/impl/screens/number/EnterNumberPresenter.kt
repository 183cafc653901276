package io.element.android.features.linknewdevice.impl.screens.number

/** The graph hands on its assisted factory. */
class EnterNumberPresenter {
    /** Assisted factory: creates a EnterNumberPresenter through the merged delegate factory. */
    interface Factory {
        class Impl(val delegateFactory: Any) : Factory
    }
}
