package io.element.android.call.api

/**
 * Drives the running call: the microphone and whether the call window is maximised.
 */
interface ElementCallController {
    fun setMicrophoneEnabled(enabled: Boolean)

    fun setMaximized(maximized: Boolean)
}
