package io.element.android.features.login.impl.screens.classic.loginwithclassic

/** The graph hands on its assisted factory. */
class LoginWithClassicPresenter {
    /** Assisted factory: creates a LoginWithClassicPresenter through the merged delegate factory. */
    interface Factory {
        class Impl(val delegateFactory: Any) : Factory
    }
}
