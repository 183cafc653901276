package io.element.android.features.call.impl.notifications

/**
 * An incoming call as its notification shows it.
 */
data class CallNotificationData(
    val sessionId: String,
    val roomId: String,
    val audioOnly: Boolean,
)
