package io.element.android.features.call.api

/**
 * The call to join: in which session and room, and whether with audio only.
 */
data class CallData(
    val sessionId: String,
    val roomId: String,
    val audioOnly: Boolean,
)
