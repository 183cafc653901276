package io.element.android.libraries.push.impl.notifications

/** Built by the app graph from its dependencies. */
class PushServiceNotification(enterpriseService: Any?, notificationCreator: Any?, notificationDisplayer: Any?, sessionStore: Any?)
