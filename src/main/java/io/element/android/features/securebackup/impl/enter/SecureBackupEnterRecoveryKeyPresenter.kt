package io.element.android.features.securebackup.impl.enter

/** Built by the session graph; the screens that take it get it from there. */
class SecureBackupEnterRecoveryKeyPresenter
