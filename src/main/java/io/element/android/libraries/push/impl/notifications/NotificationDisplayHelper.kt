package io.element.android.libraries.push.impl.notifications

/** Built by the app graph from its dependencies. */
class NotificationDisplayHelper(activeNotifications: Any?, notificationDisplayer: Any?, context: Any?, stringProvider: Any?)
