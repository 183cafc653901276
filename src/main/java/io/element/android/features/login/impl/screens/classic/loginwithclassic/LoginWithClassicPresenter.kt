package io.element.android.features.login.impl.screens.classic.loginwithclassic

import io.element.android.libraries.architecture.AssistedImpls

/** The graph hands on its assisted factory. */
class LoginWithClassicPresenter {
    /** Assisted factory: creates a LoginWithClassicPresenter through the merged delegate factory. */
    interface Factory {
        class Impl(val delegateFactory: Any) : Factory {
            companion object : AssistedImpls<Factory>(::Impl)
        }
    }
}
