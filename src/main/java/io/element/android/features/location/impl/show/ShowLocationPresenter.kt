package io.element.android.features.location.impl.show

/** The graph hands on its assisted factory. */
class ShowLocationPresenter {
    /** Assisted factory: creates a ShowLocationPresenter through the merged delegate factory. */
    interface Factory {
        class Impl(val delegateFactory: Any) : Factory
    }
}
