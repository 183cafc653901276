package io.element.android.libraries.push.impl.notifications

/** Built by the app graph from its dependencies. */
class NotificationRenderer(notificationDisplayer: Any?, notificationDataFactory: Any?, enterpriseService: Any?, sessionStore: Any?, analyticsService: Any?)
