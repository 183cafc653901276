package io.element.android.libraries.push.impl.troubleshoot

/** Built by the app graph from its dependencies. */
class NotificationClickHandler()
