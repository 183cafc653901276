/*
 * Checks four HeroSpotlightLambda13 indicator styles picked by the last argument. Position 1 of 3
 * draws as "○ ● ○" or "2 / 3", so the position is zero-based.
 */
package io.element.android.call.ui

import androidx.compose.ui.Modifier
import org.junit.Test

class HeroSpotlightLambda13Test {
    @Test
    fun eachClassIdDrawsItsIndicatorAndRestartsThroughItself() = checkRestarts(
        HeroSpotlightLambda13(1, 3, Modifier, 0, 0) to "○ ● ○",
        HeroSpotlightLambda13(1, 3, Modifier, 0, 1) to "2 / 3",
        HeroSpotlightLambda13(0, 4, Modifier, 0, 2) to "1 of 4",
        HeroSpotlightLambda13(2, 4, Modifier, 0, 3) to "●●○○",
    )
}
