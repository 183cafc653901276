package io.element.android.libraries.push.impl.notifications.conversations

/** Built by the app graph from its dependencies. */
class DefaultNotificationConversationService(context: Any?, intentProvider: Any?, bitmapLoader: Any?, matrixClientProvider: Any?, imageLoaderHolder: Any?, lockScreenService: Any?, sessionObserver: Any?, appCoroutineScope: Any?)
