package io.element.android.features.location.impl.common.permissions

/** The graph hands on its assisted factory. */
class DefaultPermissionsPresenter {
    /** Assisted factory: creates a DefaultPermissionsPresenter through the merged delegate factory. */
    interface Factory {
        class Impl(val delegateFactory: Any) : Factory
    }
}
