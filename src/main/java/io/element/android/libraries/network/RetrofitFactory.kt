package io.element.android.libraries.network

/** Built by the app graph from its dependencies. */
class RetrofitFactory(okHttpClient: Any?, baseUrl: Any?)
