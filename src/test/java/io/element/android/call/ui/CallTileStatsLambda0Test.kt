/*
 * Pairs seven CallTileStatsLambda0 shapes with a string or null for checkRestarts; the shapes are
 * told apart by their final integer, 0 to 6. Slots typed as ComposableLambdaImpl are filled from
 * plain composables cast through Any, which the file-level suppression allows.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.element.android.call.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import io.element.android.call.api.rtc.MatrixRtcFrameEncryptionState
import io.element.android.call.api.rtc.MatrixRtcReceiveStats
import io.element.android.libraries.designsystem.atomic.molecules.ComposerAlertLevel
import io.element.android.libraries.designsystem.components.avatar.AvatarData
import io.element.android.libraries.designsystem.theme.components.ButtonSize
import io.element.android.libraries.designsystem.theme.components.IconColorButtonStyle
import org.junit.Test

class CallTileStatsLambda0Test {
    /**
     * Wraps one BasicText in a composable and casts it so that it fits a ComposableLambdaImpl
     * parameter.
     */
    private fun text(value: String): ComposableLambdaImpl {
        val content: @Composable () -> Unit = { BasicText(value) }
        return content as Any as ComposableLambdaImpl
    }

    @Test
    fun eachTypeDrawsItsTargetAndRestartsThroughItself() {
        // Column-scoped description slot: it ignores the scope and invokes the text lambda's
        // ComposableLambda form with the given composer and 0, so "A quiet room" is the text the
        // third pair finds.
        val description = { _: ColumnScope, c: Composer, _: Int -> (text("A quiet room") as Any as ComposableLambda).invoke(c, 0) }
        // Nulls with explicit function types, passed as empty optional slots in the last two
        // shapes.
        val none: Function2<*, *, *>? = null
        val noActions: Function3<*, *, *, *>? = null
        // In the first pair, the second receive stats (30, 900) supply the text "Video 30 fps, 900
        // kb/s". The first stats, the frame counter and the 640 by 360 size do not appear in it.
        // The icon button shape pairs with null.
        checkRestarts(
            CallTileStatsLambda0(TileFrameCounter(42), MatrixRtcReceiveStats(0, 32), MatrixRtcReceiveStats(30, 900),
                MatrixRtcFrameEncryptionState.ENCRYPTED, 640, 360, CallTileMediaState(isAudioMuted = true), Modifier, 0) to "Video 30 fps, 900 kb/s",
            CallTileStatsLambda0(AvatarData("@a"), AnnotatedString("Alice's identity changed"), {}, Modifier, ComposerAlertLevel.Critical, "OK", 0, 0, 1) to "Alice's identity changed",
            CallTileStatsLambda0(text("G"), text("Garden"), text("#garden:matrix.org"), Modifier, description, null, 0, 0, 2) to "A quiet room",
            CallTileStatsLambda0("Topic", "", { _: String -> }, Modifier, 1, 0, KeyboardOptions.Default, KeyboardActions.Default, 0) to "Topic",
            CallTileStatsLambda0({}, Icons.Filled.Close, "Close", Modifier, ButtonSize.Medium, IconColorButtonStyle.Primary, 0, 0, 4) to null,
            CallTileStatsLambda0("Settings", Modifier, none, noActions, null, null, 0, 0, 5) to "Settings",
            CallTileStatsLambda0(text("Profile"), Modifier, none, noActions, null, null, 0, 0, 6) to "Profile",
        )
    }
}
