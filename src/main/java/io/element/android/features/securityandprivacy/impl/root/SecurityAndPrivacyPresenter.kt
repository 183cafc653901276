package io.element.android.features.securityandprivacy.impl.root

/** The graph hands on its assisted factory. */
class SecurityAndPrivacyPresenter {
    /** Assisted factory: creates a SecurityAndPrivacyPresenter through the merged delegate factory. */
    interface Factory {
        class Impl(val delegateFactory: Any) : Factory
    }
}
