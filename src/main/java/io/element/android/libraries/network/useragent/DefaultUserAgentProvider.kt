package io.element.android.libraries.network.useragent

/** Built by the app graph from its dependencies. */
class DefaultUserAgentProvider(buildMeta: Any?, sdkMetadata: Any?)
