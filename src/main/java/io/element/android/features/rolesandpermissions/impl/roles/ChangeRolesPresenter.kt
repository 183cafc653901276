package io.element.android.features.rolesandpermissions.impl.roles

/** The graph hands on its assisted factory. */
class ChangeRolesPresenter {
    /** Assisted factory: creates a ChangeRolesPresenter through the merged delegate factory. */
    interface Factory {
        class Impl(val delegateFactory: Any) : Factory
    }
}
