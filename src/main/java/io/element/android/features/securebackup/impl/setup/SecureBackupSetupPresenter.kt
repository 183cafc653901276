package io.element.android.features.securebackup.impl.setup

/** The graph hands on its assisted factory. */
class SecureBackupSetupPresenter {
    /** Assisted factory: creates a SecureBackupSetupPresenter ; it takes no providers. */
    interface Factory {
        class Impl : Factory
    }
}
