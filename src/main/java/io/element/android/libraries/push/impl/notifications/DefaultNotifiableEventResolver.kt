package io.element.android.libraries.push.impl.notifications

/** Built by the app graph from its dependencies. */
class DefaultNotifiableEventResolver(stringProvider: Any?, matrixClientProvider: Any?, notificationMediaRepoFactory: Any?, context: Any?, permalinkParser: Any?, callNotificationEventResolver: Any?, fallbackNotificationFactory: Any?, featureFlagService: Any?, sessionStore: Any?) : NotifiableEventResolver
