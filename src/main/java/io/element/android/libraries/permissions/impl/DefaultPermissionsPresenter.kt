package io.element.android.libraries.permissions.impl

import io.element.android.libraries.architecture.AssistedImpls

/** The graph hands on its assisted factory. */
class DefaultPermissionsPresenter {
    /** Assisted factory: creates a DefaultPermissionsPresenter through the merged delegate factory. */
    interface Factory {
        class Impl(val delegateFactory: Any) : Factory {
            companion object : AssistedImpls<Factory>(::Impl)
        }
    }
}
