package io.element.android.libraries.mediaviewer.impl.local.player

/** What the media player's controls show. */
data class MediaPlayerControllerState(val isVisible: Boolean = true, val isPlaying: Boolean = false)
