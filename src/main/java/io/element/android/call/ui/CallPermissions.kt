/*
 * Holds whether the camera-refused dialog is shown, as Compose state that dismissing clears.
 */
package io.element.android.call.ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * The call's permission dialogs.
 */
class CallPermissions {
    var isCameraRefusedDialogShown by mutableStateOf(false)

    fun dismissCameraRefusedDialog() {
        isCameraRefusedDialogShown = false
    }
}
