package io.element.android.features.lockscreen.impl

import kotlin.time.Duration
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow

/** Built by the app graph from its dependencies. */
class DefaultLockScreenService(lockScreenConfig: Any?, lockScreenStore: Any?, pinCodeManager: Any?, appCoroutineScope: Any?, sessionObserver: Any?, appForegroundStateService: Any?, biometricAuthenticatorManager: Any?) {
    val lockScreenConfig = lockScreenConfig as? LockScreenConfig ?: LockScreenConfig()

    /** Whether the app is locked behind the PIN. */
    val isLocked = MutableStateFlow(false)

    /** The pending lock, started when the app went to the background. */
    var lockJob: Job? = null

    suspend fun lockAfter(delay: Duration) {
        delay(delay)
        isLocked.value = true
    }
}
