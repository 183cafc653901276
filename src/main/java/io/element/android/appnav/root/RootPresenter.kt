package io.element.android.appnav.root

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.features.call.impl.DefaultElementCallEntryPoint
import io.element.android.features.login.impl.classic.DefaultElementClassicConnection
import io.element.android.libraries.dateformatter.impl.DefaultDateFormatter
import io.element.android.libraries.permissions.impl.FullScreenIntentPermissionsPresenter
import io.element.android.libraries.push.impl.notifications.NotificationRenderer

/** The presenter of the root screen. */
class RootPresenter {
    /**
     * R8-merged Metro factory. The 5-provider form builds the classic connection; classId 1 builds the call entry
     * point, 7 the date formatter, 9 the full-screen-intent permissions presenter, 10 the notification renderer.
     * create() keeps the providers of the root and bug-report presenters.
     */
    class MetroFactory private constructor(private val classId: Int, val providers: Array<out Provider<*>>) : Factory<Any> {
        constructor(context: Provider<*>, appCoroutineScope: Provider<*>, authenticationService: Provider<*>, clientBuilder: Provider<*>, dispatchers: Provider<*>) :
            this(-1, arrayOf(context, appCoroutineScope, authenticationService, clientBuilder, dispatchers))
        constructor(p0: Provider<*>, p1: Provider<*>, p2: Provider<*>, p3: Provider<*>, p4: Provider<*>, classId: Int) : this(classId, arrayOf(p0, p1, p2, p3, p4))

        override fun invoke(): Any {
            val (p0, p1, p2, p3, p4) = providers.map { it.invoke() }
            return when (classId) {
                -1 -> DefaultElementClassicConnection(p0, p1, p2, p3, p4)
                1 -> DefaultElementCallEntryPoint(p0, p1, p2, p3, p4)
                7 -> DefaultDateFormatter(p0, p1, p2, p3, p4)
                9 -> FullScreenIntentPermissionsPresenter(p0, p1, p2, p3, p4)
                10 -> NotificationRenderer(p0, p1, p2, p3, p4)
                else -> throw IllegalStateException("No binding for classId $classId")
            }
        }

        companion object {
            @JvmStatic
            fun create(p0: Provider<*>, p1: Provider<*>, p2: Provider<*>, p3: Provider<*>, p4: Provider<*>): MetroFactory =
                MetroFactory(-3, arrayOf(p0, p1, p2, p3, p4))
        }
    }
}
