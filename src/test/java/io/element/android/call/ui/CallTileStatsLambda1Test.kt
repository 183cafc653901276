/*
 * Pairs CallTileStatsLambda1 in its two shapes with strings for checkRestarts: text with one
 * integer, or text with 0 and an integer. Most pairs echo the text. Kind 8 spaces the digits of
 * "1234" into "1 2 3 4", kind 11 masks the same four characters as four dots, and kind 10 places
 * its text inside a longer sentence.
 */
package io.element.android.call.ui

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CallTileStatsLambda1Test {
    @Test
    fun eachTypeDrawsItsTargetAndRestartsThroughItself() = checkRestarts(
        CallTileStatsLambda1("30 fps", 0, 0) to "30 fps",
        CallTileStatsLambda1("On air", 1) to "On air",
        CallTileStatsLambda1("Version 1.0", 0, 2) to "Version 1.0",
        CallTileStatsLambda1("Plain", 3) to "Plain",
        CallTileStatsLambda1("Medium", 6) to "Medium",
        CallTileStatsLambda1("Scan this code", 0, 7) to "Scan this code",
        CallTileStatsLambda1("1234", 0, 8) to "1 2 3 4",
        CallTileStatsLambda1("Element", 10) to "Open Element on a desktop computer",
        CallTileStatsLambda1("1234", 0, 11) to "••••",
        CallTileStatsLambda1("Padded", 13) to "Padded",
        CallTileStatsLambda1("👍 2", 0, 14) to "👍 2",
        CallTileStatsLambda1("🎉", 25) to "🎉",
        CallTileStatsLambda1("Admins", 0, 26) to "Admins",
        CallTileStatsLambda1("Footnote", 29) to "Footnote",
    )
}
