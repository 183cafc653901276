package io.element.android.features.login.impl.screens.classic.loginwithclassic

import dev.zacsweers.metro.internal.InstanceFactory

/** The graph hands on its assisted factory. */
class LoginWithClassicPresenter {
    /** Assisted factory: creates a LoginWithClassicPresenter through the merged delegate factory. */
    interface Factory {
        class Impl(val delegateFactory: Any) : Factory {
            companion object {
                fun create(delegateFactory: Any): InstanceFactory<Factory> = InstanceFactory(Impl(delegateFactory))
            }
        }
    }
}
