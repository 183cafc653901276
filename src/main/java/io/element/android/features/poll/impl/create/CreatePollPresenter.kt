package io.element.android.features.poll.impl.create

/** The graph hands on its assisted factory. */
class CreatePollPresenter {
    /** Assisted factory: creates a CreatePollPresenter through the merged delegate factory. */
    interface Factory {
        class Impl(val delegateFactory: Any) : Factory
    }
}
