/*
 * Composes ElementCallScreenLambda25 in each kind it supports, with a receiver argument that
 * varies by kind. Plain kinds 0, 1 and 4 get null, kind 2 gets a BoxWithConstraints scope, kinds 5
 * and 7 get padding and kind 6 gets a column scope. The assertions then find each text and check
 * the padded kinds by their left edge, which shows the padding is applied around the content.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(ExperimentalTestApi::class)

package io.element.android.call.ui

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertLeftPositionInRootIsEqualTo
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.runComposeUiTest
import androidx.compose.ui.unit.dp
import org.junit.Test

class ElementCallScreenLambda25Test {
    /**
     * Casts a plain text composable to ComposableLambdaImpl for slots typed that way.
     */
    private fun plain(text: String): ComposableLambdaImpl {
        val content: @Composable () -> Unit = { BasicText(text) }
        return content as Any as ComposableLambdaImpl
    }

    private fun inColumn(text: String): ComposableLambdaImpl {
        // Same cast, but for content written with a ColumnScope receiver, used by kinds 6 and 7.
        val content: @Composable ColumnScope.() -> Unit = { BasicText(text) }
        return content as Any as ComposableLambdaImpl
    }

    @Test
    fun eachKindDrawsItsContentInItsLayout() = runComposeUiTest {
        // Content that reads maxWidth from its scope, so its "width" text appears only if kind 2
        // passes that scope on.
        val sized: @Composable BoxWithConstraintsScope.() -> Unit = { BasicText("width ${maxWidth.value.toInt()}") }
        setContent {
            Column {
                for (kind in listOf(0, 1, 4)) ElementCallScreenLambda25(plain("plain $kind"), kind)(null, currentComposer, 0)
                BoxWithConstraints(propagateMinConstraints = false) {
                    if (maxWidth > 0.dp) ElementCallScreenLambda25(sized as Any as ComposableLambdaImpl, 2)(this, currentComposer, 0)
                }
                ElementCallScreenLambda25(plain("padded"), 5)(PaddingValues(start = 12.dp), currentComposer, 0)
                Column { ElementCallScreenLambda25(inColumn("in column"), 6)(this, currentComposer, 0) }
                ElementCallScreenLambda25(inColumn("scrolled"), 7)(PaddingValues(start = 6.dp), currentComposer, 0)
            }
        }
        for (kind in listOf(0, 1, 4)) onNodeWithText("plain $kind").assertExists()
        onNodeWithText("width", substring = true).assertExists()
        // The column starts at the root's left edge, so a 12dp left position means kind 5 applies
        // its start padding; kind 7 is checked the same way with 6dp.
        onNodeWithText("padded").assertLeftPositionInRootIsEqualTo(12.dp)
        onNodeWithText("in column").assertExists()
        onNodeWithText("scrolled").assertLeftPositionInRootIsEqualTo(6.dp)
        // onNode expects a single match, so exactly one scrollable node must exist among the
        // composed kinds.
        onNode(hasScrollAction()).assertExists()
    }
}
