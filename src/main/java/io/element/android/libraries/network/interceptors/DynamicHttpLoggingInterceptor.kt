package io.element.android.libraries.network.interceptors

/** Built by the app graph from its dependencies. */
class DynamicHttpLoggingInterceptor(appPreferencesStore: Any?, httpLoggingInterceptor: Any?)
