package io.element.android.features.ftue.impl.state

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.features.lockscreen.impl.DefaultLockScreenService

/** The graph names this class only for its merged factory. */
class DefaultFtueService {
    /** Metro factory (R8-merged): builds a DefaultLockScreenService from its providers. */
    class MetroFactory(
        private val lockScreenConfig: Provider<*>,
        private val lockScreenStore: Provider<*>,
        private val pinCodeManager: Provider<*>,
        private val appCoroutineScope: Provider<*>,
        private val sessionObserver: Provider<*>,
        private val appForegroundStateService: Provider<*>,
        private val biometricAuthenticatorManager: Provider<*>,
    ) : Factory<DefaultLockScreenService> {
        override fun invoke(): DefaultLockScreenService = DefaultLockScreenService(lockScreenConfig.invoke(), lockScreenStore.invoke(), pinCodeManager.invoke(), appCoroutineScope.invoke(), sessionObserver.invoke(), appForegroundStateService.invoke(), biometricAuthenticatorManager.invoke())
    }
}
