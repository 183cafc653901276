/*
 * Builds either a RootNavStateFlowFactory or a DefaultUnusedSessionPathsCleaner from five
 * providers. The public constructor that is used sets the cleaner flag. invoke then calls each
 * provider in array order and passes the five values by position to the chosen class.
 */
package io.element.android.appnav.root

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.libraries.sessionstorage.impl.DefaultUnusedSessionPathsCleaner
import io.element.android.x.di.AppBindingContainer

/** Builds the flow of the root navigation state. */
class RootNavStateFlowFactory(sessionStore: Any?, cacheService: Any?, matrixClientProvider: Any?, imageLoaderHolder: Any?, sessionPreferencesStoreFactory: Any?) {
    /** R8-merged Metro factory: the unused-session-paths cleaner shares it, told apart by its files directory. */
    class MetroFactory private constructor(private val cleaner: Boolean, private val providers: Array<out Provider<*>>) : Factory<Any> {
        /**
         * Root-nav form: the providers' order here is the order their values reach the
         * RootNavStateFlowFactory constructor.
         */
        constructor(sessionStore: Provider<*>, cacheService: Provider<*>, matrixClientProvider: Provider<*>, imageLoaderHolder: Provider<*>, sessionPreferencesStoreFactory: Provider<*>) :
            this(false, arrayOf(sessionStore, cacheService, matrixClientProvider, imageLoaderHolder, sessionPreferencesStoreFactory))
        /**
         * Cleaner form, picked out by the sessions-files-directory factory type in second place.
         */
        constructor(
            sessionStore: Provider<*>,
            sessionsFilesDirectory: AppBindingContainer.ProvidesSessionsFilesDirectoryMetroFactory,
            sessionsCacheDirectory: Provider<*>,
            sessionPathsFactory: Provider<*>,
            dispatchers: Provider<*>,
        ) : this(true, arrayOf(sessionStore, sessionsFilesDirectory, sessionsCacheDirectory, sessionPathsFactory, dispatchers))

        override fun invoke(): Any {
            // Providers are invoked again on every invoke call, and destructuring five values
            // works because both constructors store exactly five.
            val (p0, p1, p2, p3, p4) = providers.map { it.invoke() }
            return if (cleaner) DefaultUnusedSessionPathsCleaner(p0, p1, p2, p3, p4) else RootNavStateFlowFactory(p0, p1, p2, p3, p4)
        }
    }
}
