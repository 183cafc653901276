package io.element.android.libraries.network.interceptors

import okhttp3.Interceptor
import okhttp3.Response

/** Logs the HTTP traffic through the logging interceptor the graph gives it. */
class DynamicHttpLoggingInterceptor(appPreferencesStore: Any?, private val httpLoggingInterceptor: Any?) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = (httpLoggingInterceptor as Interceptor).intercept(chain)
}
