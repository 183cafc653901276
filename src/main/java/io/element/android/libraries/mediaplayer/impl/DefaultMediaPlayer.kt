package io.element.android.libraries.mediaplayer.impl

import io.element.android.libraries.mediaplayer.api.MediaPlayer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Built by the app graph from its dependencies; its state is read by the voice-message player. */
class DefaultMediaPlayer(vararg dependencies: Any?) : MediaPlayer {
    val state: StateFlow<MediaPlayer.State> = MutableStateFlow(MediaPlayer.State())
}
