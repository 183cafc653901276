package io.element.android.features.roomdetails.impl.notificationsettings

/** The graph hands on its assisted factory. */
class RoomNotificationSettingsPresenter {
    /** Assisted factory: creates a RoomNotificationSettingsPresenter through the merged delegate factory. */
    interface Factory {
        class Impl(val delegateFactory: Any) : Factory
    }
}
