/*
 * Rebuilds each request with the provider's user agent through header(), which replaces any
 * User-Agent already set instead of adding a second one.
 */
package io.element.android.libraries.network.interceptors

import io.element.android.libraries.network.useragent.DefaultUserAgentProvider
import okhttp3.Interceptor
import okhttp3.Response

/** Sets the app's user agent on every request. */
class UserAgentInterceptor(private val userAgentProvider: Any?) : Interceptor {
    /**
     * The provider is cast on each request; anything but a DefaultUserAgentProvider throws
     * ClassCastException.
     */
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(
        chain.request().newBuilder().header("User-Agent", (userAgentProvider as DefaultUserAgentProvider).userAgent).build()
    )
}
