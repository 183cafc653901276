package io.element.android.libraries.push.impl.notifications

/** Built by the app graph from its dependencies. */
class NotificationActionFactory(kind: Any?, context: Any?, actionIds: Any?, stringProvider: Any?, clock: Any?)
