/*
 * Provides HttpLoggingInterceptor through one shared factory object. Its private constructor
 * leaves INSTANCE as the only factory. Each invoke returns a new interceptor at OkHttp's default
 * level, NONE.
 */
package io.element.android.libraries.network.di

import dev.zacsweers.metro.internal.Factory
import okhttp3.logging.HttpLoggingInterceptor

/** The network bindings of the app graph. */
class NetworkBindingContainer {
    class ProvidesHttpLoggingInterceptorMetroFactory private constructor() : Factory<HttpLoggingInterceptor> {
        override fun invoke(): HttpLoggingInterceptor = HttpLoggingInterceptor()

        companion object {
            @JvmField val INSTANCE = ProvidesHttpLoggingInterceptorMetroFactory()
        }
    }
}
