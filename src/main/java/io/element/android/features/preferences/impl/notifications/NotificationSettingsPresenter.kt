package io.element.android.features.preferences.impl.notifications

/** Built by the session graph; the screens that take it get it from there. */
class NotificationSettingsPresenter
