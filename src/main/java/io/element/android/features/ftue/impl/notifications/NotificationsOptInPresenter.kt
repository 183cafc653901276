package io.element.android.features.ftue.impl.notifications

import io.element.android.libraries.architecture.AssistedImpls

/** The graph hands on its assisted factory. */
class NotificationsOptInPresenter {
    /** Assisted factory: creates a NotificationsOptInPresenter through the merged delegate factory. */
    interface Factory {
        class Impl(val delegateFactory: Any) : Factory {
            companion object : AssistedImpls<Factory>(::Impl)
        }
    }
}
