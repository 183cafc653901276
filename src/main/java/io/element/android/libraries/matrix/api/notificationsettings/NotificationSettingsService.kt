package io.element.android.libraries.matrix.api.notificationsettings

/** Built by the session graph; the screens that take it get it from there. */
class NotificationSettingsService
