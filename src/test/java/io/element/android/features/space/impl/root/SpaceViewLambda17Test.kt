/*
 * Renders the room-removal confirmation that SpaceViewLambda17 draws for an AsyncAction.Confirming
 * state. It checks the dialog's wording, and that its two buttons reach the submit and dismiss
 * callbacks in the order they are clicked.
 */
@file:OptIn(ExperimentalTestApi::class)

package io.element.android.features.space.impl.root

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.runComposeUiTest
import io.element.android.libraries.architecture.AsyncAction
import kotlin.jvm.functions.Function0
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SpaceViewLambda17Test {
    @Test
    fun confirmationDialogAsksToRemoveTheRoomsAndItsButtonsCallBack() = runComposeUiTest {
        // Records callback names in call order, so the final assertion pins both which callbacks
        // ran and their order.
        val calls = mutableListOf<String>()
        // The 2 and "Garden" reappear in the title "Remove 2 rooms from Garden?". The callbacks
        // are cast to Function0 so the constructor receives plain no-argument functions.
        val dialog = SpaceViewLambda17(2, "Garden", { calls += "submit" } as Function0<Unit>, { calls += "dismiss" } as Function0<Unit>)
        // The dialog is invoked directly with the state, the current composer and 0. An anonymous
        // Confirming object with no members is enough for the dialog to show.
        setContent { dialog(object : AsyncAction.Confirming {}, currentComposer, 0) }
        onNodeWithText("Remove 2 rooms from Garden?").assertExists()
        onNodeWithText("The rooms stay, but members of the space will no longer find them in it.").assertExists()
        onNodeWithText("Remove").performClick()
        onNodeWithText("Cancel").performClick()
        assertEquals(listOf("submit", "dismiss"), calls)
    }
}
