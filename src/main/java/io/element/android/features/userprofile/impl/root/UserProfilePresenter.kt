package io.element.android.features.userprofile.impl.root

/** The graph names this class only for its assisted factory. */
class UserProfilePresenter {
    /** Assisted factory: creates a UserProfilePresenter through the merged delegate factory. */
    interface Factory {
        class Impl(val delegateFactory: Any?) : Factory
    }
}
