/*
 * Keeps the call screen's requests (microphone, maximised window, camera permission) in Compose
 * state, so composables that read these values recompose when the setters change them.
 */
package io.element.android.call.impl

import androidx.compose.runtime.mutableStateOf
import io.element.android.call.api.ElementCallController

/**
 * Holds what the call screen asked of the running call.
 */
class DefaultElementCallController : ElementCallController {
    /**
     * Starts enabled and stays so until setMicrophoneEnabled(false).
     */
    val isMicrophoneEnabled = mutableStateOf(true)
    val isMaximized = mutableStateOf(false)
    val isCameraPermissionGranted = mutableStateOf(false)

    override fun setMicrophoneEnabled(enabled: Boolean) {
        isMicrophoneEnabled.value = enabled
    }

    override fun setMaximized(maximized: Boolean) {
        isMaximized.value = maximized
    }

    fun setCameraPermissionGranted(granted: Boolean) {
        isCameraPermissionGranted.value = granted
    }
}
