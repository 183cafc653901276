package io.element.android.features.lockscreen.impl

/** Built by the app graph from its dependencies. */
class DefaultLockScreenService(lockScreenConfig: Any?, lockScreenStore: Any?, pinCodeManager: Any?, appCoroutineScope: Any?, sessionObserver: Any?, appForegroundStateService: Any?, biometricAuthenticatorManager: Any?)
