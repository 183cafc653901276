package io.element.android.features.securebackup.impl.generate

/** The graph hands on its assisted factory. */
class SecureBackupGenerateKeyPresenter {
    /** Assisted factory: creates a SecureBackupGenerateKeyPresenter through the merged delegate factory. */
    interface Factory {
        class Impl(val delegateFactory: Any) : Factory
    }
}
