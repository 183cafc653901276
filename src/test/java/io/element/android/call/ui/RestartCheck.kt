/*
 * Provides checkRestarts and the Host it composes. One composition switches between cases through
 * a state index, while a CompositionObserver logs every restart scope entered, in order. Host
 * reports its own scope, so the scope logged right after it is taken as the case's target. The
 * suppression and opt-ins give access to internal and experimental Compose observer APIs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(ExperimentalTestApi::class, InternalComposeApi::class, ExperimentalComposeRuntimeApi::class)

package io.element.android.call.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ExperimentalComposeRuntimeApi
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.RecomposeScope
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.currentRecomposeScope
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.tooling.CompositionObserver
import androidx.compose.runtime.tooling.ObservableComposition
import androidx.compose.runtime.tooling.setObserver
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.runComposeUiTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue

/**
 * Composes each restart lambda in a real composition, checks that its target draws the given
 * text (if any), then invalidates the target's own restart scope and checks that the recomposition runs
 * the target again through the lambda it registered (and not through its caller).
 */
fun checkRestarts(vararg cases: Pair<(Any?, Any?) -> Any?, String?>) = runComposeUiTest {
    // -1 composes nothing; each write below recomposes the content with the next case.
    var index by mutableIntStateOf(-1)
    val entered = mutableListOf<RecomposeScope>()
    var host: RecomposeScope? = null
    val observer = object : CompositionObserver {
        override fun onBeginComposition(composition: ObservableComposition) = Unit
        override fun onScopeEnter(scope: RecomposeScope) { entered += scope }
        override fun onReadInScope(scope: RecomposeScope, value: Any) = Unit
        override fun onScopeExit(scope: RecomposeScope) = Unit
        override fun onEndComposition(composition: ObservableComposition) = Unit
        override fun onScopeInvalidated(scope: RecomposeScope, value: Any?) = Unit
        override fun onScopeDisposed(scope: RecomposeScope) = Unit
    }
    setContent {
        currentComposer.collectParameterInformation()
        val composition = currentComposer.composition
        // remember installs the observer once for the composition rather than on every
        // recomposition.
        remember { composition.setObserver(observer) }
        if (index >= 0) Host(cases[index].first) { host = it }
    }
    cases.forEachIndexed { i, (_, text) ->
        entered.clear()
        index = i
        waitForIdle()
        if (text != null) assertTrue("case $i draws \"$text\"", onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty())
        // The target is the first scope entered after Host's. If Host was not logged, indexOf
        // gives -1, so the first logged scope is used.
        val target = entered[entered.indexOf(host) + 1]
        // Cleared again so the log holds only what the invalidation re-runs.
        entered.clear()
        target.invalidate()
        waitForIdle()
        assertEquals("case $i re-runs its own scope", target, entered.firstOrNull())
        // Host must not re-run; otherwise the target would have restarted through its caller.
        assertFalse(host in entered)
        if (text != null) assertTrue(onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty())
    }
}

@Composable
private fun Host(lambda: (Any?, Any?) -> Any?, onScope: (RecomposeScope) -> Unit) {
    onScope(currentRecomposeScope)
    // Calls the case lambda with the current composer and 0, the two values every case lambda
    // takes.
    lambda(currentComposer, 0)
}
