package io.element.android.libraries.push.impl.troubleshoot

/** Built by the app graph from its dependencies. */
class PushProvidersTest(pushProviders: Any?, stringProvider: Any?)
