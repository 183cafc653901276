package io.element.android.call.api.audio

/**
 * An audio output the call can be routed to.
 */
data class CallAudioDevice(
    val name: String,
    val type: CallAudioDeviceType,
)
