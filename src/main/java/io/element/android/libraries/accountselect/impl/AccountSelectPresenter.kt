package io.element.android.libraries.accountselect.impl

import dev.zacsweers.metro.internal.InstanceFactory

/** The graph hands on its assisted factory. */
class AccountSelectPresenter {
    /** Assisted factory: creates a AccountSelectPresenter through the merged delegate factory. */
    interface Factory {
        class Impl(val delegateFactory: Any) : Factory {
            companion object {
                fun create(delegateFactory: Any): InstanceFactory<Factory> = InstanceFactory(Impl(delegateFactory))
            }
        }
    }
}
