/*
 * The kinds of audio output a call can be routed to.
 */
package io.element.android.call.api.audio

enum class CallAudioDeviceType {
    EARPIECE,
    SPEAKER,
    BLUETOOTH,
}
