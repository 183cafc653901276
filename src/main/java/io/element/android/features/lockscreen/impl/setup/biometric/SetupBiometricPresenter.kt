package io.element.android.features.lockscreen.impl.setup.biometric

/** Built by the app graph from its dependencies. */
class SetupBiometricPresenter(lockScreenStore: Any?, biometricAuthenticatorManager: Any?)
