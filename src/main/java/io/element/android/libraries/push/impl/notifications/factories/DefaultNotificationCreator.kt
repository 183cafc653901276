package io.element.android.libraries.push.impl.notifications.factories

/** Built by the app graph from its dependencies. */
class DefaultNotificationCreator(dependencies: Any?)
