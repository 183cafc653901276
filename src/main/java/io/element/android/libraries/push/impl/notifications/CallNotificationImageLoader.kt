package io.element.android.libraries.push.impl.notifications

/** Built by the app graph from its dependencies. */
class CallNotificationImageLoader(context: Any?, matrixClientProvider: Any?, imageLoaderHolder: Any?, notificationBitmapLoader: Any?)
