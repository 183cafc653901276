package io.element.android.features.login.impl.screens.loginpassword

import dev.zacsweers.metro.internal.InstanceFactory

/** The graph hands on its assisted factory. */
class LoginPasswordPresenter {
    /** Assisted factory: creates a LoginPasswordPresenter through the merged delegate factory. */
    interface Factory {
        class Impl(val delegateFactory: Any) : Factory {
            companion object {
                fun create(delegateFactory: Any): InstanceFactory<Factory> = InstanceFactory(Impl(delegateFactory))
            }
        }
    }
}
