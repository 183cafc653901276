package io.element.android.features.login.impl.screens.confirmaccountprovider

import io.element.android.libraries.architecture.AssistedImpls

/** The graph hands on its assisted factory. */
class ConfirmAccountProviderPresenter {
    /** Assisted factory: creates a ConfirmAccountProviderPresenter through the merged delegate factory. */
    interface Factory {
        class Impl(val delegateFactory: Any) : Factory {
        companion object : AssistedImpls<Factory>(::Impl)
    }
    }
}
