package io.element.android.features.lockscreen.impl.unlock

/** Built by the app graph from its dependencies. */
class PinUnlockHelper(biometricAuthenticatorManager: Any?, pinCodeManager: Any?)
