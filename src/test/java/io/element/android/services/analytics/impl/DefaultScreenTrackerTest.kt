/*
 * Drives DefaultScreenTracker's TrackScreen composable inside an off-screen Compose scene whose
 * LocalLifecycleOwner is a hand-made lifecycle. The first test checks that a single pause sends
 * one MobileScreen with the screen id and the time spent resumed. The second test checks that
 * after the composition swaps in a new tracker, only the new tracker reports. The file-level
 * suppression lets these tests call members they could not otherwise see, such as TrackScreen with
 * an explicit composer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.element.android.services.analytics.impl

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.ImageComposeScene
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.compose.LocalLifecycleOwner
import dev.zacsweers.metro.providerOf
import im.vector.app.features.analytics.plan.MobileScreen
import io.element.android.services.analytics.api.AnalyticsService
import io.element.android.services.toolbox.impl.systemclock.DefaultSystemClock
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class DefaultScreenTrackerTest {
    @Test
    fun reportsTheTimeOnTheScreenWhenItPauses() {
        val reports = mutableListOf<MobileScreen>()
        val analytics = object : AnalyticsService { override fun screen(screen: MobileScreen) { reports += screen } }
        // Id 0 makes the factory build a DefaultScreenTracker, as the factory test also expects.
        val tracker = DefaultScreenTracker.MetroFactory(providerOf(analytics), providerOf(DefaultSystemClock()), 0).invoke() as DefaultScreenTracker
        // createUnsafe skips the main-thread checks, so the test thread can move the lifecycle
        // state directly.
        val owner = object : LifecycleOwner { override val lifecycle = LifecycleRegistry.createUnsafe(this) }
        val scene = ImageComposeScene(10, 10)
        try {
            scene.setContent {
                CompositionLocalProvider(LocalLifecycleOwner provides owner) { tracker.TrackScreen(18, 0, currentComposer as GapComposer) }
            }
            // Rendering runs the composition first, so the tracker is attached before the
            // lifecycle changes below.
            scene.render()
            owner.lifecycle.currentState = Lifecycle.State.RESUMED
            // The 30 ms wait gives the reported duration a known lower bound.
            Thread.sleep(30)
            // Dropping from RESUMED to STARTED is the pause that triggers the report.
            owner.lifecycle.currentState = Lifecycle.State.STARTED
        } finally {
            // Closing in finally disposes the composition even when a step above throws.
            scene.close()
        }
        // The assertion requires that closing the scene adds no second report.
        assertEquals(1, reports.size)
        assertEquals(18, reports[0].screenName)
        // The upper bound of 5000 ms leaves room for slow test machines; the lower bound comes
        // from the sleep.
        assertTrue(reports[0].durationMs!! in 30..5000)
    }

    @Test
    fun aNewTrackerTakesOverTheScreen() {
        val reports = mutableListOf<String>()
        // Each tracker tags its reports with its own name, so the list shows which instance
        // reported.
        fun tracker(name: String) = DefaultScreenTracker(object : AnalyticsService { override fun screen(screen: MobileScreen) { reports += name } }, DefaultSystemClock())
        val current = mutableStateOf(tracker("old"))
        val owner = object : LifecycleOwner { override val lifecycle = LifecycleRegistry.createUnsafe(this) }
        val scene = ImageComposeScene(10, 10)
        try {
            scene.setContent {
                CompositionLocalProvider(LocalLifecycleOwner provides owner) { current.value.TrackScreen(18, 0, currentComposer as GapComposer) }
            }
            scene.render()
            // Changing the state value makes the next render recompose with the new tracker in
            // place of the old one.
            current.value = tracker("new")
            scene.render()
            owner.lifecycle.currentState = Lifecycle.State.RESUMED
            owner.lifecycle.currentState = Lifecycle.State.STARTED
        } finally {
            scene.close()
        }
        // Only the new tracker reports the pause; the old one, replaced before the lifecycle
        // moved, reports nothing.
        assertEquals(listOf("new"), reports)
    }
}
