/*
 * Pairs five ElementCallScreenLambda26 shapes with strings for checkRestarts. It then checks that
 * the fake player holds no listeners once those checks finish.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.element.android.call.ui

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import io.element.android.libraries.mediaviewer.impl.local.player.MediaPlayerControllerState
import org.junit.Assert.assertEquals
import org.junit.Test

class ElementCallScreenLambda26Test {
    @Test
    fun eachKindDrawsItsTargetAndRestartsThroughItself() {
        // Records listeners added to and removed from the fake player, so any leftovers show at
        // the end.
        val listeners = mutableListOf<Player.Listener>()
        val player = object : ExoPlayer {
            override fun addListener(listener: Player.Listener) { listeners += listener }
            override fun removeListener(listener: Player.Listener) { listeners -= listener }
        }
        val listener = object : Player.Listener {}
        val controls: @Composable () -> Unit = { BasicText("Hang up") }
        // Cast through Any so the composable fits a ComposableLambdaImpl parameter; its "Hang up"
        // text is what the first pair expects.
        val content = controls as Any as ComposableLambdaImpl
        // Not every pair echoes its input: the collapsed membership changes pair with "Expand",
        // and the playing controller state pairs with "Playing".
        checkRestarts(
            ElementCallScreenLambda26(true, Alignment.Bottom as BiasAlignment.Vertical, false, Modifier, content, 0, 0) to "Hang up",
            ElementCallScreenLambda26("Membership changes", false, false, {}, Modifier, 0) to "Expand",
            ElementCallScreenLambda26(true, true, {}, {}, Modifier, 0) to "Edit",
            ElementCallScreenLambda26(true, "Notifications", false, {}, content, 0) to "Notifications",
            ElementCallScreenLambda26(player, true, true, listener, MediaPlayerControllerState(isPlaying = true), 0) to "Playing",
        )
        // Any listener the player shape adds must be removed again by the time checkRestarts
        // returns.
        assertEquals(emptyList<Player.Listener>(), listeners)
    }
}
