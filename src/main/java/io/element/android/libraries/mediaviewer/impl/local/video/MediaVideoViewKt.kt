/*
 * Ties an ExoPlayer listener to the time the video view stays in composition, and shows "Playing"
 * or "Paused" from the controller state. The autoplay and isDisplayed flags reach only the restart
 * lambda.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.element.android.libraries.mediaviewer.impl.local.video

import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import io.element.android.call.ui.ElementCallScreenLambda26
import io.element.android.libraries.designsystem.components.PlainView
import io.element.android.libraries.mediaviewer.impl.local.player.MediaPlayerControllerState

// The video view's composables in their compiled form.
object MediaVideoViewKt {
    /** Keeps [listener] on [player] while composed, and shows whether the video plays. */
    fun ExoPlayerLifecycleHelper(
        player: ExoPlayer, autoplay: Boolean, isDisplayed: Boolean, listener: Player.Listener, state: MediaPlayerControllerState,
        composer: Composer, changed: Int,
    ) = PlainView(
        composer, "Video", if (state.isPlaying) "Playing" else "Paused",
        content = {
            DisposableEffect(player, listener) {
                // The effect is keyed on player and listener. When either changes, the old pair is
                // disposed before the new listener is added, so a stale listener is not left on
                // the player.
                player.addListener(listener)
                // Without this removal, the player would keep calling the listener after the view
                // leaves composition.
                onDispose { player.removeListener(listener) }
            }
        },
        restart = ElementCallScreenLambda26(player, autoplay, isDisplayed, listener, state, changed),
    )
}
