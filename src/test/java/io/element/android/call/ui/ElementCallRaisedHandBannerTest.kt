/*
 * Composes ElementCallRaisedHandBanner with a raised flag held in Compose state and clicks its
 * Lower hand button twice. The first click counts and clears the flag. The second lands on a
 * disabled button, so the count must stay at 1.
 */
@file:OptIn(ExperimentalTestApi::class)

package io.element.android.call.ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.runComposeUiTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ElementCallRaisedHandBannerTest {
    @Test
    fun lowerHandButtonWorksOnlyWhileRaised() = runComposeUiTest {
        var raised by mutableStateOf(true)
        var lowered = 0
        // onClick both counts and sets raised to false, which recomposes the banner in its lowered
        // form.
        setContent { ElementCallRaisedHandBanner(raised, onClick = { lowered++; raised = false }) }
        onNodeWithText("You raised your hand").assertExists()
        onNodeWithContentDescription("Lower hand").performClick()
        assertEquals(1, lowered)
        // Confirms the button is disabled before the second click, so that click must leave the
        // count unchanged.
        onNodeWithContentDescription("Lower hand").assertIsNotEnabled().performClick()
        assertEquals(1, lowered)
    }
}
