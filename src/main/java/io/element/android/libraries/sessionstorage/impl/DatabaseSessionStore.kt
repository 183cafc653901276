package io.element.android.libraries.sessionstorage.impl

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.libraries.sessionstorage.api.SessionData
import java.util.concurrent.ConcurrentHashMap

/** Built by the app graph: the signed-in sessions, kept in memory by user id; its merged factory builds the bindings its classId names. */
class DatabaseSessionStore(database: Any?, dispatchers: Any?) {
    private val sessions = ConcurrentHashMap<String, SessionData>()

    /** Stores the session that a sign-in made, in place of an earlier one of that user. */
    suspend fun addSession(sessionData: SessionData) {
        sessions[sessionData.userId.value] = sessionData
    }

    suspend fun getSession(sessionId: String): SessionData? = sessions[sessionId]

    /** R8-merged Metro factory: classId picks the binding that invoke() builds from the providers. */
    class MetroFactory(val classId: Int, private val providers: Array<Provider<*>?>) : Factory<Any> {
        constructor(p0: Provider<*>, p1: Provider<*>, classId: Int) : this(classId, arrayOf<Provider<*>?>(p0, p1))

        override fun invoke(): Any {
            val p = providers
            return when (classId) {
                0 -> DatabaseSessionStore(p[0]!!.invoke(), p[1]!!.invoke())
                1 -> io.element.android.features.login.impl.accountprovider.SaveAccountProviderToHistory(p[0]!!.invoke(), p[1]!!.invoke())
                2 -> ClassicFlowNodeHelper(p[0]!!.invoke(), p[1]!!.invoke())
                3 -> io.element.android.libraries.network.interceptors.DynamicHttpLoggingInterceptor(p[0]!!.invoke(), p[1]!!.invoke())
                5 -> io.element.android.libraries.workmanager.impl.DefaultWorkManagerScheduler(p[0]!!.invoke(), p[1]!!.invoke())
                else -> throw IllegalStateException("No binding for classId $classId")
            }
        }
    }
}
