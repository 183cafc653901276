package io.element.android.features.login.impl.screens.confirmaccountprovider

import dev.zacsweers.metro.internal.InstanceFactory

/** The graph hands on its assisted factory. */
class ConfirmAccountProviderPresenter {
    /** Assisted factory: creates a ConfirmAccountProviderPresenter through the merged delegate factory. */
    interface Factory {
        class Impl(val delegateFactory: Any) : Factory {
        companion object {
            fun create(delegateFactory: Any): InstanceFactory<Factory> = InstanceFactory(Impl(delegateFactory))
        }
    }
    }
}
