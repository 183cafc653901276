package io.element.android.libraries.push.impl.notifications.channels

/** Built by the app graph from its dependencies. */
class DefaultNotificationChannels(notificationManager: Any?, stringProvider: Any?, context: Any?, enterpriseService: Any?, appPreferencesStore: Any?, dispatchers: Any?)
