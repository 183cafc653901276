package io.element.android.libraries.push.impl.notifications

/** Built by the app graph from its dependencies. */
class DefaultNotificationDrawerManager(notificationDisplayer: Any?, notificationRenderer: Any?, appNavigationStateService: Any?, appCoroutineScope: Any?, matrixClientProvider: Any?, imageLoaderHolder: Any?, activeNotifications: Any?, lockScreenService: Any?, sessionObserver: Any?)
