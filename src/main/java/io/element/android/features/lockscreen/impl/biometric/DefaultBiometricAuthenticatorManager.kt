package io.element.android.features.lockscreen.impl.biometric

/** Built by the app graph from its dependencies. */
class DefaultBiometricAuthenticatorManager(context: Any?, lockScreenStore: Any?, lockScreenConfig: Any?, encryptionDecryptionService: Any?, secretKeyRepository: Any?, appCoroutineScope: Any?)
