/*
 * Holds whether this device is the last one, for the missing-key-backup screen.
 */
package io.element.android.features.login.impl.screens.classic.missingkeybackup

class MissingKeyBackupState(val isLastDevice: Boolean)
