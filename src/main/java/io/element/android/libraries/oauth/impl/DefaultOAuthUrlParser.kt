package io.element.android.libraries.oauth.impl

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory

/** Built by the app graph; its merged factory builds the bindings its classId names. */
class DefaultOAuthUrlParser(oAuthRedirectUrlProvider: Any?) {
    /** R8-merged Metro factory: classId picks the binding that invoke() builds from the providers. */
    class MetroFactory(val classId: Int, private val providers: Array<Provider<*>?>) : Factory<Any> {
        constructor(p0: Provider<*>, classId: Int) : this(classId, arrayOf<Provider<*>?>(p0))
        constructor(p0: Provider<*>, p1: Provider<*>, classId: Int) : this(classId, arrayOf<Provider<*>?>(p0, p1))

        override fun invoke(): Any {
            val p = providers
            return when (classId) {
                0 -> io.sentry.FeedbackApi(0, DefaultOAuthUrlParser(p[0]!!.invoke()))
                2 -> DefaultSystemNotificationsEnabledProvider(p[0]!!.invoke())
                4 -> DefaultRageshakeFeatureAvailability(p[0]!!.invoke())
                5 -> io.element.android.features.rageshake.impl.crash.PreferencesCrashDataStore(p[0]!!.invoke())
                6 -> PreferencesRageshakeDataStore(p[0]!!.invoke())
                7 -> BugReportLogFolder(p[0]!!.invoke())
                11 -> DefaultFileContentReader(p[0]!!.invoke())
                12 -> io.element.android.libraries.androidutils.network.DefaultDnsResolver(null, p[0]!!.invoke())
                13 -> DefaultDateTimeObserver(p[0]!!.invoke())
                // The database-sizes use case, filed as FeedbackApi: it keeps the session cache's provider and asks it only when used,
                // which breaks the graph's analytics -> session cache -> auth service -> client factory -> analytics cycle.
                16 -> io.sentry.FeedbackApi(16, p[0])
                17 -> CallHelper(p[0]!!.invoke())
                18 -> io.element.android.libraries.matrix.impl.tracing.RustTracingService(p[0]!!.invoke(), 0)
                21 -> RetrofitClient(p[0]!!.invoke())
                22 -> io.element.android.libraries.network.interceptors.UserAgentInterceptor(p[0]!!.invoke())
                23 -> io.element.android.libraries.network.useragent.DefaultUserAgentProvider(p[0]!!.invoke(), p[1]!!.invoke())
                24 -> io.element.android.libraries.permissions.impl.DefaultPermissionsStore(p[0]!!.invoke())
                25 -> AndroidPermissionActions(p[0]!!.invoke())
                26 -> PushProviderStore(p[0]!!.invoke())
                27 -> io.element.android.libraries.push.impl.notifications.DefaultActiveNotificationsProvider(p[0]!!.invoke())
                28 -> FallbackNotificationFactory(p[0]!!.invoke())
                29 -> io.element.android.libraries.push.impl.notifications.NotificationActionIds(p[0]!!.invoke())
                else -> throw IllegalStateException("No binding for classId $classId")
            }
        }
    }
}
