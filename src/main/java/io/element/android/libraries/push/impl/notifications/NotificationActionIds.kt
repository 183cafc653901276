package io.element.android.libraries.push.impl.notifications

/** Built by the app graph from its dependencies. */
class NotificationActionIds(buildMeta: Any?)
