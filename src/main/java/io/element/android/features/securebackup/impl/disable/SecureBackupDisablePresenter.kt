package io.element.android.features.securebackup.impl.disable

/** Built by the app graph from its dependencies. */
class SecureBackupDisablePresenter(encryptionService: Any?, buildMeta: Any?)
