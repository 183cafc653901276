package io.element.android.libraries.push.impl

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.libraries.dateformatter.impl.DateFormatterFull
import io.element.android.libraries.push.impl.notifications.PushServiceNotification

/** Registers and unregisters the pushers of the sessions on their homeservers. */
class DefaultPusherSubscriber(buildMeta: Any?, pushClientSecret: Any?, userPushStoreFactory: Any?, sessionStore: Any?) {
    /**
     * R8-merged Metro factory: classId 0 builds this subscriber, 5 the full date formatter, 8 the push service
     * notification. create() keeps the providers of the confirm-account-provider presenter's login helper.
     */
    class MetroFactory private constructor(private val classId: Int, val providers: Array<out Provider<*>>) : Factory<Any> {
        constructor(p0: Provider<*>, p1: Provider<*>, p2: Provider<*>, p3: Provider<*>, classId: Int) : this(classId, arrayOf(p0, p1, p2, p3))

        override fun invoke(): Any {
            val (p0, p1, p2, p3) = providers.map { it.invoke() }
            return when (classId) {
                0 -> DefaultPusherSubscriber(p0, p1, p2, p3)
                5 -> DateFormatterFull(p0, p1, p2, p3)
                8 -> PushServiceNotification(p0, p1, p2, p3)
                else -> throw IllegalStateException("No binding for classId $classId")
            }
        }

        companion object {
            @JvmStatic
            fun create(p0: Provider<*>, p1: Provider<*>, p2: Provider<*>, p3: Provider<*>): MetroFactory = MetroFactory(-1, arrayOf(p0, p1, p2, p3))
        }
    }
}
