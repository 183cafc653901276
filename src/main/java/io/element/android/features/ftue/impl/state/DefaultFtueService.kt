package io.element.android.features.ftue.impl.state

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.features.lockscreen.impl.DefaultLockScreenService

/** The graph names this class only for its merged factory. */
class DefaultFtueService {
    /**
     * Metro factory (R8-merged): builds a DefaultLockScreenService from its providers; create() keeps the providers of a
     * settings-root part (from the client, the session verification service, the snackbar, the indicator service ...).
     */
    class MetroFactory private constructor(private val classId: Int, private val providers: Array<out Provider<*>>) : Factory<Any> {
        constructor(
            lockScreenConfig: Provider<*>,
            lockScreenStore: Provider<*>,
            pinCodeManager: Provider<*>,
            appCoroutineScope: Provider<*>,
            sessionObserver: Provider<*>,
            appForegroundStateService: Provider<*>,
            biometricAuthenticatorManager: Provider<*>,
        ) : this(-1, arrayOf(lockScreenConfig, lockScreenStore, pinCodeManager, appCoroutineScope, sessionObserver, appForegroundStateService, biometricAuthenticatorManager))

        override fun invoke(): Any {
            val p = providers.map { it.invoke() }
            return when (classId) {
                -1 -> DefaultLockScreenService(p[0], p[1], p[2], p[3], p[4], p[5], p[6])
                else -> throw IllegalStateException("No binding for classId $classId")
            }
        }

        companion object {
            @JvmStatic
            fun create(p0: Provider<*>, p1: Provider<*>, p2: Provider<*>, p3: Provider<*>, p4: Provider<*>, p5: Provider<*>, p6: Provider<*>): MetroFactory =
                MetroFactory(-2, arrayOf(p0, p1, p2, p3, p4, p5, p6))
        }
    }
}
