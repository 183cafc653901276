package io.element.android.libraries.sessionstorage.impl.observer

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.libraries.push.impl.notifications.CallNotificationHandler
import io.element.android.libraries.slashcommands.impl.CommandParser

/** Watches the session store and tells its listeners when sessions are created or deleted. */
class DefaultSessionObserver(sessionStore: Any?, appCoroutineScope: Any?, dispatchers: Any?) {
    /** R8-merged Metro factory: the call notification handler shares it, told apart by its event resolver. */
    class MetroFactory private constructor(private val callHandler: Boolean, private val providers: Array<out Provider<*>>) : Factory<Any> {
        constructor(sessionStore: Provider<*>, appCoroutineScope: Provider<*>, dispatchers: Provider<*>) :
            this(false, arrayOf(sessionStore, appCoroutineScope, dispatchers))
        constructor(matrixClientProvider: Provider<*>, notificationDrawerManager: Provider<*>, callNotificationEventResolver: CommandParser.MetroFactory) :
            this(true, arrayOf(matrixClientProvider, notificationDrawerManager, callNotificationEventResolver))

        override fun invoke(): Any {
            val (p0, p1, p2) = providers.map { it.invoke() }
            return if (callHandler) CallNotificationHandler(p0, p1, p2) else DefaultSessionObserver(p0, p1, p2)
        }
    }
}
