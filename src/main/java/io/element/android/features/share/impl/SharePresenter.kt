package io.element.android.features.share.impl

import io.element.android.libraries.architecture.AssistedImpls

/** The graph hands on its assisted factory. */
class SharePresenter {
    /** Assisted factory: creates a SharePresenter through the merged delegate factory. */
    interface Factory {
        class Impl(val delegateFactory: Any) : Factory {
            companion object : AssistedImpls<Factory>(::Impl)
        }
    }
}
