package io.element.android.features.lockscreen.impl.pin

/** Built by the app graph from its dependencies. */
class DefaultPinCodeManager(secretKeyRepository: Any?, encryptionDecryptionService: Any?, lockScreenStore: Any?)
