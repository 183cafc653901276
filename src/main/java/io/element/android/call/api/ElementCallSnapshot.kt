package io.element.android.call.api

/**
 * What the call controls show of the running call.
 */
data class ElementCallSnapshot(
    val isMicrophoneMuted: Boolean,
)
