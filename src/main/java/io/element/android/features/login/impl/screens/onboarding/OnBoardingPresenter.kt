package io.element.android.features.login.impl.screens.onboarding

import io.element.android.libraries.architecture.AssistedImpls

/** The graph hands on its assisted factory. */
class OnBoardingPresenter {
    /** Assisted factory: creates a OnBoardingPresenter through the merged delegate factory. */
    interface Factory {
        class Impl(val delegateFactory: Any) : Factory {
            companion object : AssistedImpls<Factory>(::Impl)
        }
    }
}
