/*
 * Checks CallStageTestHooksLambda in two ways. First, four constructor shapes go through
 * checkRestarts, each paired with a string or null. Second, inside a live composition,
 * LocalCallStageTestHooks supplies a hooks object that the two name-and-flag lambdas must report
 * into.
 */
@file:OptIn(ExperimentalTestApi::class)

package io.element.android.call.ui

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.runComposeUiTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CallStageTestHooksLambdaTest {
    @Test
    fun eachKindDrawsItsTargetAndRestartsThroughItself() = checkRestarts(
        CallStageTestHooksLambda(0, 0, "stage", true) to null,
        CallStageTestHooksLambda(0, 1, "controls", false) to null,
        CallStageTestHooksLambda("Element", 0, true) to "Confirm your PIN",
        CallStageTestHooksLambda("Advanced settings", false) to "Advanced settings",
    )

    @Test
    fun liveReportsReachTheHooksProvided() = runComposeUiTest {
        val hooks = CallStageTestHooks()
        setContent {
            CompositionLocalProvider(LocalCallStageTestHooks provides hooks) {
                // Invoked with the current composer and 0 so that both run inside the provider and
                // see the supplied hooks.
                CallStageTestHooksLambda(0, 0, "stage", true)(currentComposer, 0)
                CallStageTestHooksLambda(0, 1, "controls", false)(currentComposer, 0)
            }
        }
        // Lets composition settle before hooks.live is read; it must then map each name to its
        // flag.
        waitForIdle()
        assertEquals(mapOf("stage" to true, "controls" to false), hooks.live)
    }
}
