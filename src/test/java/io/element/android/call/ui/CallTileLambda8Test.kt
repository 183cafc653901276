/*
 * Pairs CallTileLambda8 shapes with strings for checkRestarts. One Modifier is shared across all
 * calls, while the trailing integer runs over 0 and 3 to 14, each value with its own string.
 */
package io.element.android.call.ui

import androidx.compose.ui.Modifier
import org.junit.Test

class CallTileLambda8Test {
    @Test
    fun eachKindDrawsItsTargetAndRestartsThroughItself() {
        // Modifier here is the empty companion, so sharing it between calls changes nothing in any
        // pair.
        val m = Modifier
        checkRestarts(
            CallTileLambda8(0, m, 0, 0) to "Raised hand",
            CallTileLambda8(0, m, 0, 3) to "Members",
            CallTileLambda8(m, 0, 0, 4) to "Sign in",
            CallTileLambda8(0, m, 0, 5) to "Logo",
            CallTileLambda8(0, m, 0, 6) to "Timeline sample",
            CallTileLambda8(m, 0, 0, 7) to "Loading…",
            CallTileLambda8(0, m, 0, 8) to "Space",
            CallTileLambda8(m, 0, 9) to "Unable to load message",
            CallTileLambda8(m, 0, 10) to "Loading message…",
            CallTileLambda8(m, 0, 11) to "Message not found",
            CallTileLambda8(m, 0, 12) to "Unsupported message",
            CallTileLambda8(m, 0, 13) to "Start",
            CallTileLambda8(m, 0, 14) to "Stop",
        )
    }
}
