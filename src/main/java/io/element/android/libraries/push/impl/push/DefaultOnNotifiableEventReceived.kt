package io.element.android.libraries.push.impl.push

/** Built by the app graph from its dependencies. */
class DefaultOnNotifiableEventReceived(notificationDrawerManager: Any?, coroutineScope: Any?)
