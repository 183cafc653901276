package io.element.android.features.preferences.impl.user.editprofile

/** The graph hands on its assisted factory. */
class EditUserProfilePresenter {
    /** Assisted factory: creates a EditUserProfilePresenter through the merged delegate factory. */
    interface Factory {
        class Impl(val delegateFactory: Any) : Factory
    }
}
