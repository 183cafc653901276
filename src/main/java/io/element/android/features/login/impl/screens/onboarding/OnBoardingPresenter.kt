package io.element.android.features.login.impl.screens.onboarding

import dev.zacsweers.metro.internal.InstanceFactory

/** The graph hands on its assisted factory. */
class OnBoardingPresenter {
    /** Assisted factory: creates a OnBoardingPresenter through the merged delegate factory. */
    interface Factory {
        class Impl(val delegateFactory: Any) : Factory {
            companion object {
                fun create(delegateFactory: Any): InstanceFactory<Factory> = InstanceFactory(Impl(delegateFactory))
            }
        }
    }
}
