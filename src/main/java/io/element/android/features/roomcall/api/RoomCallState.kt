package io.element.android.features.roomcall.api

/**
 * Whether a room has a call, and what the user can do with it.
 */
sealed interface RoomCallState {
    data object Unavailable : RoomCallState

    data class StandBy(val canStartCall: Boolean, val isDm: Boolean) : RoomCallState

    data class OnGoing(
        val canJoinCall: Boolean,
        val isAudioOnly: Boolean,
        val isUserInTheCall: Boolean,
        val isUserLocallyInTheCall: Boolean,
    ) : RoomCallState
}
