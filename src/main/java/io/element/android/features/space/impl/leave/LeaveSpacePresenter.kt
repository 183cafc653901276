package io.element.android.features.space.impl.leave

/** The graph hands on its assisted factory. */
class LeaveSpacePresenter {
    /** Assisted factory: creates a LeaveSpacePresenter ; it takes no providers. */
    interface Factory {
        class Impl : Factory
    }
}
