package io.element.android.call.api.rtc

/**
 * A reaction that can be sent in a call.
 */
data class MatrixRtcReactionKind(
    val emoji: String,
)
