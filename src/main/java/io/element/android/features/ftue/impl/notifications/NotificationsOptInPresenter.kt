package io.element.android.features.ftue.impl.notifications

import dev.zacsweers.metro.internal.InstanceFactory

/** The graph hands on its assisted factory. */
class NotificationsOptInPresenter {
    /** Assisted factory: creates a NotificationsOptInPresenter through the merged delegate factory. */
    interface Factory {
        class Impl(val delegateFactory: Any) : Factory {
            companion object {
                fun create(delegateFactory: Any): InstanceFactory<Factory> = InstanceFactory(Impl(delegateFactory))
            }
        }
    }
}
