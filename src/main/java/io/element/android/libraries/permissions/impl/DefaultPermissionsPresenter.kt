package io.element.android.libraries.permissions.impl

import dev.zacsweers.metro.internal.InstanceFactory

/** The graph hands on its assisted factory. */
class DefaultPermissionsPresenter {
    /** Assisted factory: creates a DefaultPermissionsPresenter through the merged delegate factory. */
    interface Factory {
        class Impl(val delegateFactory: Any) : Factory {
            companion object {
                fun create(delegateFactory: Any): InstanceFactory<Factory> = InstanceFactory(Impl(delegateFactory))
            }
        }
    }
}
