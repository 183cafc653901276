package io.element.android.features.preferences.impl.notifications.edit

/** The graph hands on its assisted factory. */
class EditDefaultNotificationSettingPresenter {
    /** Assisted factory: creates a EditDefaultNotificationSettingPresenter through the merged delegate factory. */
    interface Factory {
        class Impl(val delegateFactory: Any) : Factory
    }
}
