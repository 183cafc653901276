package io.element.android.libraries.slashcommands.impl

/** Built by the app graph from its dependencies. */
class DefaultCallNotificationEventResolver(stringProvider: Any?, appForegroundStateService: Any?, matrixClientProvider: Any?)
