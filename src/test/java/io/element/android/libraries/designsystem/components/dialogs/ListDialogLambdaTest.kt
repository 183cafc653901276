/*
 * Checks one ListDialogLambda twice: once counting its own restart scopes and once those of
 * ListDialogContentLambda. It expects one scope of each, with the dialog's texts and its list item
 * drawn.
 */
package io.element.android.libraries.designsystem.components.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.BasicText
import io.element.android.libraries.designsystem.components.RestartCheck
import org.junit.Test

class ListDialogLambdaTest {
    /**
     * Adds a single lazy item drawing "Option A", so the list body contributes one expected title.
     */
    private val items: LazyListScope.() -> Unit = { item { BasicText("Option A") } }

    @Test
    fun dialogDrawsItsBodyThroughTheSlotAndBothRestartThroughTheirLambdas() {
        // Builds a new scene on every call, so the two checks count scopes independently instead
        // of sharing an already invalidated composition.
        fun check(type: Class<*>) = RestartCheck(lambdas = listOf(ListDialogLambda({}, {}, null, "Pick one", "Choose wisely", "OK", "Cancel",
            true, false, true, Arrangement.Top, items, 0, 0, 0))).check(listOf("Pick one", "Choose wisely", "Option A", "OK", "Cancel"), type, 1)
        check(ListDialogLambda::class.java)
        check(ListDialogContentLambda::class.java)
    }
}
