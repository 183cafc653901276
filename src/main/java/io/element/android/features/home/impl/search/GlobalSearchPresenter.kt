/*
 * Holds the global search presenter, which keeps whatever collaborators the graph passes, and a
 * factory that builds one of two unrelated services. A flag set by the chosen constructor decides
 * which: the call-manager constructor stores true, the notification constructor false. invoke()
 * calls every provider in stored order and hands the resulting list to the chosen class. The
 * companion supplies the presenter's provider.
 */
package io.element.android.features.home.impl.search

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.features.call.impl.utils.DefaultActiveCallManager
import io.element.android.libraries.push.impl.notifications.factories.DefaultNotificationCreator
import io.element.android.libraries.sessionstorage.impl.observer.DefaultSessionObserver
import io.element.android.libraries.architecture.PresenterProviders

/** The room list's global search presenter, built by the graph from its collaborators (the search data source, the formatters ...). */
class GlobalSearchPresenter(vararg val collaborators: Any?) {
    /** R8-merged Metro factory: the active call manager (given the call notification handler third) or the notification creator. */
    class MetroFactory private constructor(private val callManager: Boolean, private val providers: Array<out Provider<*>>) : Factory<Any> {
        /**
         * The call notification handler comes in third, as a DefaultSessionObserver.MetroFactory,
         * so it sits at index 2 of the array that invoke() reads.
         */
        constructor(
            context: Provider<*>, appCoroutineScope: Provider<*>, callNotificationHandler: DefaultSessionObserver.MetroFactory, imageLoader: Provider<*>,
            notificationManager: Provider<*>, matrixClientProvider: Provider<*>, currentCallService: Provider<*>, appForegroundStateService: Provider<*>,
            imageLoaderHolder: Provider<*>, clock: Provider<*>,
        ) : this(true, arrayOf(context, appCoroutineScope, callNotificationHandler, imageLoader, notificationManager, matrixClientProvider, currentCallService,
            appForegroundStateService, imageLoaderHolder, clock))
        /**
         * Takes ten providers for the notification creator. Context is first here, as in the other
         * constructor, but the remaining slots hold different dependencies.
         */
        constructor(
            context: Provider<*>, notificationChannels: Provider<*>, stringProvider: Provider<*>, buildMeta: Provider<*>, pendingIntentFactory: Provider<*>,
            firstActionFactory: Provider<*>, secondActionFactory: Provider<*>, bitmapLoader: Provider<*>, thirdActionFactory: Provider<*>, fourthActionFactory: Provider<*>,
        ) : this(false, arrayOf(context, notificationChannels, stringProvider, buildMeta, pendingIntentFactory, firstActionFactory, secondActionFactory, bitmapLoader,
            thirdActionFactory, fourthActionFactory))

        override fun invoke(): Any {
            // Calls each provider anew every time invoke() runs and keeps constructor order, so
            // index 0 is context for either service.
            val p = providers.map { it.invoke() }
            // Passes the whole list as one argument rather than spreading it into separate
            // parameters.
            return if (callManager) DefaultActiveCallManager(p) else DefaultNotificationCreator(p)
        }

        /** The global search presenter's provider, over its collaborators' providers. */
        companion object : PresenterProviders<GlobalSearchPresenter>({ GlobalSearchPresenter(*it) })
    }
}
