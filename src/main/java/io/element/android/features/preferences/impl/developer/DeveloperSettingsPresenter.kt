package io.element.android.features.preferences.impl.developer

/** The graph hands on its assisted factory. */
class DeveloperSettingsPresenter {
    /** Assisted factory: creates a DeveloperSettingsPresenter through the merged delegate factory. */
    interface Factory {
        class Impl(val delegateFactory: Any) : Factory
    }
}
