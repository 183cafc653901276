package io.element.android.libraries.accountselect.impl

import io.element.android.libraries.architecture.AssistedImpls

/** The graph hands on its assisted factory. */
class AccountSelectPresenter {
    /** Assisted factory: creates a AccountSelectPresenter through the merged delegate factory. */
    interface Factory {
        class Impl(val delegateFactory: Any) : Factory {
            companion object : AssistedImpls<Factory>(::Impl)
        }
    }
}
