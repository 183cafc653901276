package io.element.android.features.lockscreen.impl.unlock

/** The graph hands on its assisted factory. */
class PinUnlockPresenter {
    /** Assisted factory: creates a PinUnlockPresenter through the merged delegate factory. */
    interface Factory {
        class Impl(val delegateFactory: Any) : Factory
    }
}
