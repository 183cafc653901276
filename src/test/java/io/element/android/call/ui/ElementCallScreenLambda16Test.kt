/*
 * Checks ElementCallScreenLambda16 across its kinds, each built with one callback that appends to
 * sent. Kinds 3 to 7 are called directly as functions. Kinds 0, 1, 2, 8 and 9 are composed under a
 * resumed fake lifecycle and a set-up Activity, then driven by clicks and a lifecycle change. The
 * order of sent is checked end to end.
 */
@file:OptIn(ExperimentalTestApi::class)

package io.element.android.call.ui

import android.app.Activity
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.runComposeUiTest
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.compose.LocalLifecycleOwner
import io.element.android.features.analytics.impl.AnalyticsOptInEvents
import io.element.android.features.rageshake.api.detection.RageshakeDetectionEvent
import io.element.android.features.rageshake.api.screenshot.ImageResult
import io.element.android.wysiwyg.link.Link
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ElementCallScreenLambda16Test {
    private val sent = mutableListOf<Any?>()
    private fun lambda(kind: Int) = ElementCallScreenLambda16(kind) { sent += it }

    @Test
    fun linksAndLifecycleEventsGoToTheCallback() {
        // Each of kinds 3 to 6 turns a URL and a text into one Link, giving four equal Links.
        for (kind in 3..6) lambda(kind)("https://example.org", "Example")
        // Every lifecycle event goes to kind 7 with a null source, yet only two results come out:
        // StartDetection before StopDetection.
        Lifecycle.Event.entries.forEach { lambda(7)(null, it) }
        assertEquals(List(4) { Link("https://example.org", "Example") } +
            listOf(RageshakeDetectionEvent.StartDetection, RageshakeDetectionEvent.StopDetection), sent)
    }

    @Test
    fun composedKindsReportAndCallBack() = runComposeUiTest {
        // createUnsafe builds a registry without main-thread checks, so the test body can move its
        // state directly.
        val owner = object : LifecycleOwner { override val lifecycle = LifecycleRegistry.createUnsafe(this) }
        owner.lifecycle.currentState = Lifecycle.State.RESUMED
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        setContent {
            CompositionLocalProvider(LocalLifecycleOwner provides owner, LocalContext provides activity) { Column {
                // key gives each kind its own composition group inside the loop.
                for (kind in listOf(0, 1, 2, 8, 9)) key(kind) { lambda(kind)(currentComposer, 0) }
            } }
        }
        onNodeWithText("Ok").performClick()
        onNodeWithText("Not now").performClick()
        onNodeWithContentDescription("Back").performClick()
        // Dropping the lifecycle to CREATED is what leads to ScreenStopped at the end of sent.
        owner.lifecycle.currentState = Lifecycle.State.CREATED
        waitForIdle()
        // The first two results arrive during composition, before any click: a screen reader
        // change reported as false, then an image result that must be a success.
        assertTrue(sent.removeAt(0) == ElementCallScreenEvent.ScreenReaderChanged(false))
        assertTrue(sent.removeAt(0) is ImageResult.Success)
        // The rest follow the actions in order: Ok enables analytics, Not now declines, Back sends
        // Unit, and the lifecycle drop sends ScreenStopped.
        assertEquals(listOf(AnalyticsOptInEvents.EnableAnalytics(true), AnalyticsOptInEvents.EnableAnalytics(false), Unit,
            ElementCallScreenEvent.ScreenStopped), sent)
    }
}
