package io.element.android.libraries.oauth.impl

/** Built by the app graph from its dependencies. */
class FallbackNotificationFactory(clock: Any?)
