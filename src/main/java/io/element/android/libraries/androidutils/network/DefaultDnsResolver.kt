package io.element.android.libraries.androidutils.network

/** Built by the app graph from its dependencies. */
class DefaultDnsResolver(clientBuilderProvider: Any?, dispatchers: Any?)
