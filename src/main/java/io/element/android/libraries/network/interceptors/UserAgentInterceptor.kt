package io.element.android.libraries.network.interceptors

/** Built by the app graph from its dependencies. */
class UserAgentInterceptor(userAgentProvider: Any?)
