package io.element.android.features.securebackup.impl.setup.views

/**
 * The recovery key shown or typed on the secure backup screens.
 */
data class RecoveryKeyViewState(val formattedRecoveryKey: String?, val inProgress: Boolean = false)
