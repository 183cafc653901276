package io.element.android.features.login.impl.screens.loginpassword

import io.element.android.libraries.architecture.AssistedImpls

/** The graph hands on its assisted factory. */
class LoginPasswordPresenter {
    /** Assisted factory: creates a LoginPasswordPresenter through the merged delegate factory. */
    interface Factory {
        class Impl(val delegateFactory: Any) : Factory {
            companion object : AssistedImpls<Factory>(::Impl)
        }
    }
}
