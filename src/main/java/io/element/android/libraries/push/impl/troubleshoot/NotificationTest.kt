package io.element.android.libraries.push.impl.troubleshoot

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.features.preferences.impl.developer.appsettings.AppDeveloperSettingsPresenter
import io.element.android.features.preferences.impl.labs.LabsPresenter
import io.element.android.features.roomdetailsedit.impl.RoomDetailsEditPresenter

/** The notification troubleshoot test, built by the graph from its dependencies. */
class NotificationTest(sessionId: Any?, notificationCreator: Any?, notificationDisplayer: Any?, notificationClickHandler: Any?, stringProvider: Any?, enterpriseService: Any?) {
    /**
     * R8-merged Metro factory: create() over six providers builds the test; given the rageshake preferences presenter
     * second, it keeps the providers of the developer settings presenter. The classId forms are bindings it was merged with.
     */
    class MetroFactory private constructor(val classId: Int, val providers: Array<out Provider<*>>) : Factory<Any> {
        constructor(p0: Provider<*>, p1: Provider<*>, p2: Provider<*>, p3: Provider<*>, p4: Provider<*>, p5: Provider<*>, classId: Int) :
            this(classId, arrayOf(p0, p1, p2, p3, p4, p5))

        override fun invoke(): Any {
            val p = providers.map { it.invoke() }
            return when (classId) {
                -1 -> NotificationTest(p[0], p[1], p[2], p[3], p[4], p[5])
                -2 -> AppDeveloperSettingsPresenter(p[0], p[1], p[2], p[3], p[4], p[5])
                2 -> RoomDetailsEditPresenter(p[0], p[1], p[2], p[3], p[4], p[5])
                else -> throw IllegalStateException("No binding for classId $classId")
            }
        }

        companion object {
            @JvmStatic
            fun create(p0: Provider<*>, p1: Provider<*>, p2: Provider<*>, p3: Provider<*>, p4: Provider<*>, p5: Provider<*>): MetroFactory =
                MetroFactory(-1, arrayOf(p0, p1, p2, p3, p4, p5))

            @JvmStatic
            fun create(p0: Provider<*>, rageshakePreferences: LabsPresenter.MetroFactory, p2: Provider<*>, p3: Provider<*>, p4: Provider<*>, p5: Provider<*>): MetroFactory =
                MetroFactory(-2, arrayOf(p0, rageshakePreferences, p2, p3, p4, p5))
        }
    }
}
