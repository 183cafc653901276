package io.element.android.features.messages.impl.timeline.model.event

/** Whether the call that a call notification announces is still going on. */
sealed interface RtcNotificationState {
    data object Active : RtcNotificationState
}
