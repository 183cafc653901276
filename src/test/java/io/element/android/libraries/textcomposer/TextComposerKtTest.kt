/*
 * Renders both link dialogs in one column and types into their text fields to check what each
 * confirm button hands on. The create dialog passes the text and the link as a pair. The edit
 * dialog starts from an existing link and passes only the replaced link.
 */
@file:OptIn(ExperimentalTestApi::class)

package io.element.android.libraries.textcomposer

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.runComposeUiTest
import org.junit.Assert.assertEquals
import org.junit.Test

class TextComposerKtTest {
    @Test
    fun linkDialogsHandOnWhatWasTyped() = runComposeUiTest {
        val handed = mutableListOf<Any?>()
        setContent {
            Column {
                TextComposerKt.CreateLinkWithTextDialog({}, { text: Any?, link: Any? -> handed.add(listOf(text, link)) }, currentComposer, 0)
                TextComposerKt.EditLinkDialog("https://x.org", {}, { link: Any? -> handed += link }, {}, currentComposer, 0)
            }
        }
        val fields = onAllNodes(hasSetTextAction())
        fields[0].performTextInput("docs")
        fields[1].performTextInput("https://docs.x.org")
        fields[2].performTextReplacement("https://y.org")
        onAllNodesWithText("Create")[0].performClick()
        onAllNodesWithText("Save")[0].performClick()
        assertEquals(listOf(listOf("docs", "https://docs.x.org"), "https://y.org"), handed)
    }
}
