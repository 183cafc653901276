package io.element.android.appnav.session

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.features.home.impl.roomlist.RoomListMarkAsRead
import io.element.android.libraries.matrix.api.MatrixClient
import io.element.android.libraries.matrix.api.MatrixClientProvider
import io.element.android.libraries.matrix.api.auth.MatrixAuthenticationService
import io.element.android.libraries.matrix.api.core.SessionId
import io.element.android.libraries.oauth.impl.DefaultOAuthUrlParser
import io.element.android.libraries.push.impl.notifications.CallNotificationImageLoader
import io.element.android.libraries.push.impl.notifications.NotificationActionFactory
import io.element.android.libraries.push.impl.notifications.NotificationDisplayHelper
import java.util.concurrent.ConcurrentHashMap

/** Keeps the Matrix clients of the signed-in sessions; the app graph hands it out as the MatrixClientProvider. */
class MatrixSessionCache(private val authenticationService: Any?, syncOrchestratorFactory: Any?, analyticsService: Any?, migrationRunner: Any?) : MatrixClientProvider {
    private val clients = ConcurrentHashMap<SessionId, MatrixClient>()

    /** The client kept for the session, else one restored through the authentication service and kept; a session it can't restore gives a failure. */
    override suspend fun getOrRestore(sessionId: SessionId): Result<MatrixClient> =
        clients[sessionId]?.let { Result.success(it) }
            ?: (authenticationService as MatrixAuthenticationService).restoreSession(sessionId).onSuccess { clients[sessionId] = it }

    /**
     * R8-merged Metro factory: the 4-provider forms build the cache or, given the active notifications first,
     * the notification display helper; the classId forms build the call notification image (1) and the four
     * notification action factories (5 to 8).
     */
    class MetroFactory private constructor(private val classId: Int, private val providers: Array<out Provider<*>>) : Factory<Any> {
        constructor(authenticationService: Provider<*>, syncOrchestratorFactory: Provider<*>, analyticsService: Provider<*>, migrationRunner: Provider<*>) :
            this(-1, arrayOf(authenticationService, syncOrchestratorFactory, analyticsService, migrationRunner))
        constructor(activeNotifications: DefaultOAuthUrlParser.MetroFactory, notificationDisplayer: Provider<*>, context: Provider<*>, stringProvider: Provider<*>) :
            this(-2, arrayOf(activeNotifications, notificationDisplayer, context, stringProvider))
        constructor(p0: Provider<*>, p1: Provider<*>, p2: Provider<*>, p3: Provider<*>, classId: Int) : this(classId, arrayOf(p0, p1, p2, p3))

        override fun invoke(): Any {
            val (p0, p1, p2, p3) = providers.map { it.invoke() }
            return when (classId) {
                -1 -> MatrixSessionCache(p0, p1, p2, p3)
                -2 -> NotificationDisplayHelper(p0, p1, p2, p3)
                -3 -> RoomListMarkAsRead(p0, p1, p2, p3)
                1 -> CallNotificationImageLoader(p0, p1, p2, p3)
                5, 6, 7, 8 -> NotificationActionFactory(classId, p0, p1, p2, p3)
                else -> throw IllegalStateException("No binding for classId $classId")
            }
        }

        companion object {
            /** The room list's mark-as-read, from the client, the notification drawer, the session preferences and the dispatchers. */
            @JvmStatic
            fun create(p0: Provider<*>, p1: Provider<*>, p2: Provider<*>, p3: Provider<*>): MetroFactory = MetroFactory(-3, arrayOf(p0, p1, p2, p3))
        }
    }
}
