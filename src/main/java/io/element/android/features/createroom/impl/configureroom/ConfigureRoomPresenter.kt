package io.element.android.features.createroom.impl.configureroom

/** The graph hands on its assisted factory. */
class ConfigureRoomPresenter {
    /** Assisted factory: creates a ConfigureRoomPresenter through the merged delegate factory. */
    interface Factory {
        class Impl(val delegateFactory: Any) : Factory
    }
}
