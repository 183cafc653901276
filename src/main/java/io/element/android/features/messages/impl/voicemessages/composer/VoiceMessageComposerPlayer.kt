package io.element.android.features.messages.impl.voicemessages.composer

/**
 * Plays back the voice message being composed.
 */
class VoiceMessageComposerPlayer {
    data class State(val playState: PlayState)

    enum class PlayState {
        Stopped,
        Playing,
        Paused,
    }

    /** The player's state before a recording is loaded into it. */
    interface InternalState {
        data object NotLoaded : InternalState
    }
}
