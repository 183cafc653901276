package io.element.android.features.securebackup.impl.check

/** Built by the app graph from its dependencies. */
class SecureBackupCheckKeyPresenter(encryptionService: Any?, recoveryKeyTools: Any?)
