/*
 * Pairs four constructor shapes of CallTileLambda0 with strings for checkRestarts; the file-level
 * suppression lets the test name the internal ComposableLambdaImpl type.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.element.android.call.ui

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import io.element.android.call.api.rtc.MatrixRtcTileId
import io.element.android.call.api.rtc.MatrixRtcTileKind
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CallTileLambda0Test {
    @Test
    fun eachKindDrawsItsTargetAndRestartsThroughItself() {
        // A plain composable, cast through Any to ComposableLambdaImpl below so it fits a slot
        // typed that way; its text is what the third pair expects.
        val options: @Composable () -> Unit = { BasicText("Public room") }
        // A screen-share tile, paired with the label "Screen share" rather than with its own id.
        val tile = CallTileData("t1", MatrixRtcTileId(MatrixRtcTileKind.SCREEN_SHARE, "@alice:matrix.org"))
        checkRestarts(
            CallTileLambda0(tile, Modifier, false, 0, 0) to "Screen share",
            CallTileLambda0(true, {}, Modifier, 0, 0) to "You raised your hand",
            CallTileLambda0("Visibility", false, options as Any as ComposableLambdaImpl, 0, 0) to "Public room",
            CallTileLambda0("Lunch?", true, Modifier, 0, 0) to "Ended",
        )
    }
}
