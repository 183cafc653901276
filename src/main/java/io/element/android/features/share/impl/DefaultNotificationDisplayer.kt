package io.element.android.features.share.impl

/** Built by the app graph from its dependencies. */
class DefaultNotificationDisplayer(context: Any?, notificationManager: Any?)
