package io.element.android.features.securebackup.impl.reset

/** Built by the app graph from its dependencies. */
class ResetIdentityFlowManager(encryptionService: Any?, sessionCoroutineScope: Any?)
