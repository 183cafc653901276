package io.element.android.features.location.impl.share

/** The graph hands on its assisted factory. */
class ShareLocationPresenter {
    /** Assisted factory: creates a ShareLocationPresenter through the merged delegate factory. */
    interface Factory {
        class Impl(val delegateFactory: Any) : Factory
    }
}
