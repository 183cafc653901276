package io.element.android.appnav.root

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.DoubleCheck
import dev.zacsweers.metro.internal.Factory
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.features.call.impl.DefaultElementCallEntryPoint
import io.element.android.features.login.impl.classic.DefaultElementClassicConnection
import io.element.android.features.rageshake.impl.bugreport.BugReportPresenter
import io.element.android.features.startchat.impl.root.StartChatPresenter
import io.element.android.libraries.dateformatter.impl.DefaultDateFormatter
import io.element.android.libraries.permissions.impl.FullScreenIntentPermissionsPresenter
import io.element.android.libraries.push.impl.notifications.NotificationRenderer
import io.element.android.libraries.slashcommands.impl.CommandParser

/** The presenter of the root screen. */
class RootPresenter(crashDetectionPresenter: Any?, rageshakeDetectionPresenter: Any?, appErrorStateService: Any?, analyticsService: Any?, sdkMetadata: Any?) {
    /**
     * R8-merged Metro factory. The 5-provider form builds the classic connection; classId 1 builds the call entry
     * point, 7 the date formatter, 9 the full-screen-intent permissions presenter, 10 the notification renderer.
     * create() keeps the providers of the root, bug-report and start-chat presenters, told apart by the type of the first.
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
                -2 -> RootPresenter(p0, p1, p2, p3, p4)
                -3 -> BugReportPresenter(p0, p1, p2, p3, p4)
                -4 -> StartChatPresenter(p0, p1, p2, p3, p4)
                else -> throw IllegalStateException("No binding for classId $classId")
            }
        }

        companion object {
            /** The root presenter, over the crash detection presenter's factory. */
            @JvmStatic
            fun create(p0: CommandParser.MetroFactory, p1: Provider<*>, p2: Provider<*>, p3: Provider<*>, p4: Provider<*>): MetroFactory =
                MetroFactory(-2, arrayOf(p0, p1, p2, p3, p4))

            /** The bug report presenter, over the bug reporter. */
            @JvmStatic
            fun create(p0: DoubleCheck<*>, p1: Provider<*>, p2: Provider<*>, p3: Provider<*>, p4: Provider<*>): MetroFactory =
                MetroFactory(-3, arrayOf(p0, p1, p2, p3, p4))

            /** The start chat presenter, over the user list presenter's factory. */
            @JvmStatic
            fun create(p0: InstanceFactory<*>, p1: Provider<*>, p2: Provider<*>, p3: Provider<*>, p4: Provider<*>): MetroFactory =
                MetroFactory(-4, arrayOf(p0, p1, p2, p3, p4))
        }
    }
}
