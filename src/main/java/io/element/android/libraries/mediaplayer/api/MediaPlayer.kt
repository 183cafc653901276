package io.element.android.libraries.mediaplayer.api

/** Plays one media file at a time. */
interface MediaPlayer {
    data class State(val isPlaying: Boolean = false, val mediaId: String? = null)
}
