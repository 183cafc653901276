package io.element.android.libraries.push.impl.notifications

/** Built by the app graph from its dependencies. */
class DefaultNotificationResultProcessor(pushHistoryService: Any?, batteryOptimizationStore: Any?, fallbackNotificationFactory: Any?, userPushStoreFactory: Any?, notificationDisplayHelper: Any?, onNotifiableEventReceived: Any?, elementCallEntryPoint: Any?, notificationChannels: Any?, appCoroutineScope: Any?) : NotificationResultProcessor
