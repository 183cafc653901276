package io.element.android.libraries.indicator.impl

/** Built by the app graph from its dependencies. */
class DefaultIndicatorService(sessionVerificationService: Any?, encryptionService: Any?)
