/*
 * Composes the items PreferenceDropdownItemsLambda builds for two options inside a Column. It
 * checks that only the option passed as current is marked, and that clicking another option fires
 * both callbacks with it, in order.
 */
@file:OptIn(ExperimentalTestApi::class)

package io.element.android.libraries.designsystem.components.preferences

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.runComposeUiTest
import kotlinx.collections.immutable.persistentListOf
import org.junit.Assert.assertEquals
import org.junit.Test

class PreferenceDropdownItemsLambdaTest {
    /**
     * Minimal DropdownOption carrying only its text, which is what the items display and what the
     * test clicks by.
     */
    private class Option(override val text: String) : DropdownOption

    @Test
    fun eachOptionIsAnItemThatPicksItAndTheSelectedOneIsChecked() = runComposeUiTest {
        val light = Option("Light")
        val dark = Option("Dark")
        val picked = mutableListOf<Any?>()
        // The first callback records "selected" and the second "changed", so the recorded tags
        // show which callback ran. light is passed last as the current choice.
        val items = PreferenceDropdownItemsLambda(persistentListOf(light, dark), { o: Any? -> picked += "selected" to o }, { o: Any? -> picked += "changed" to o },
            true, 0xFF000000.toInt(), light)
        setContent { Column { items(this, currentComposer, 0) } }
        // Exactly one node carries the "Selected" description: light is marked and dark is not.
        onAllNodesWithContentDescription("Selected").assertCountEquals(1)
        onNodeWithText("Dark").performClick()
        // One click on "Dark" calls the first callback and then the second, each with dark rather
        // than the current light.
        assertEquals(listOf("selected" to dark, "changed" to dark), picked)
    }
}
