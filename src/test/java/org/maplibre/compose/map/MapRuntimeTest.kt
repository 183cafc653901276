/*
 * Checks MapRuntime's shutdown and the camera calls of the MapState it creates, through a
 * runtime() helper whose storage hook, release callback and main dispatcher each test may replace.
 * The storage hook receives a check function and returns the AutoCloseable that the runtime
 * closes. close() is expected to act once even when called twice, to close its maps and release
 * resources, and to complete closure even when closing storage throws. Camera positions are set
 * directly only while the map is open and on the main dispatcher, and animations need a session
 * attached through attachmentAuthority.
 */
package org.maplibre.compose.map

import java.io.IOException
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.maplibre.compose.camera.CameraAnimation
import org.maplibre.compose.camera.CameraPosition
import org.maplibre.compose.camera.CameraUpdate
import org.maplibre.compose.camera.internal.CameraCommandGuard
import org.maplibre.compose.logging.MapLog
import org.maplibre.compose.mlnffi.MlnFfiRuntime
import org.maplibre.compose.style.BaseStyle
import org.maplibre.nativeffi.camera.UnitBezier

class MapRuntimeTest {
    private val style = BaseStyle("asset://style.json")

    private fun runtime(
        storage: ((() -> Unit) -> AutoCloseable)? = null,
        closeResources: suspend () -> Unit = {},
        main: kotlinx.coroutines.CoroutineDispatcher = Dispatchers.Unconfined,
    ) = MapRuntime(MlnFfiRuntime(), closeResources, MapLog(), storage, main, null, null)

    @Test
    fun closeReleasesEverythingOnceAndRefusesNewMaps() {
        var storageCloses = 0
        var released = 0
        lateinit var requireOpen: () -> Unit
        // The storage hook keeps the check it is handed, so the test can call it both before and
        // after close.
        val runtime = runtime({ check -> requireOpen = check; AutoCloseable { storageCloses++ } }, { released++ })
        val map = runtime.createMapState(style, CameraPosition()) {}
        assertEquals("MapRuntime(closed=false, maps=1, snapshotters=0)", runtime.toString())
        requireOpen()
        runtime.close()
        // The second close must do nothing, so each count below stays at one.
        runtime.close()
        assertTrue(runtime.closedState && map.isClosed && map.attachmentAuthority.closed.value)
        assertEquals(listOf(1, 1), listOf(storageCloses, released))
        assertTrue(runtime.closure.isCompleted)
        assertThrows(IllegalStateException::class.java) { runtime.createMapState(style, CameraPosition()) {} }
        // Once the runtime is closed, the check handed to storage throws IllegalStateException.
        assertThrows(IllegalStateException::class.java) { requireOpen() }
    }

    @Test
    fun storageErrorIsRethrownToTheCallerAfterTheRelease() {
        var released = 0
        val runtime = runtime({ AutoCloseable { throw IOException("disk") } }, { released++ })
        // Closing storage throws, yet the release callback still runs and closure completes before
        // the IOException reaches the caller of close().
        assertEquals("disk", assertThrows(IOException::class.java) { runtime.close() }.message)
        assertTrue(runtime.closure.isCompleted && released == 1)
    }

    @Test
    fun cameraPositionIsSetAtOnceOnTheMainThreadWhileOpen() {
        val map = runtime().createMapState(style, CameraPosition()) {}
        map.setCameraPosition(CameraPosition(1.0, 2.0, 3.0))
        assertEquals(CameraPosition(1.0, 2.0, 3.0), map.attachmentAuthority.cameraPositionState)
        assertEquals(1L, map.attachmentAuthority.appliedPositionCount)
        assertEquals(
            "MapState(closed=false, cameraPosition=CameraPosition(latitude=1.0, longitude=2.0, zoom=3.0), " +
                "style=MapStyleState(base=BaseStyle(uri=asset://style.json)))",
            map.toString(),
        )
        // Setting closeRequested alone, without calling close(), is enough to make
        // setCameraPosition refuse.
        map.lifecycle.closeRequested.set(true)
        assertThrows(IllegalStateException::class.java) { map.setCameraPosition(CameraPosition()) }
        val offMain = runtime(main = Dispatchers.Default).createMapState(style, CameraPosition()) {}
        // With Dispatchers.Default as main, the test thread is not main, so setting the position
        // directly is refused.
        assertThrows(IllegalStateException::class.java) { offMain.setCameraPosition(CameraPosition()) }
    }

    @Test
    fun animateCameraRunsTheTransitionOnTheAttachedSession() = runBlocking {
        val map = runtime().createMapState(style, CameraPosition()) {}
        val easing = CameraAnimation.Easing(0.1, 0.2, 0.3, 0.4)
        // With no session attached, the animation is refused.
        assertThrows(IllegalStateException::class.java) {
            runBlocking { map.animateCamera(CameraUpdate(CameraPosition()), CameraAnimation.Ease(5.milliseconds, easing)) }
        }
        val session = MlnFfiMapSession(CameraPosition())
        // Assigning a CameraCommandGuard around the session as current attaches it, and the
        // animations below land on it.
        map.attachmentAuthority.current = CameraCommandGuard(session)
        map.animateCamera(CameraUpdate(CameraPosition(zoom = 4.0)), CameraAnimation.Ease(300.milliseconds, easing))
        assertEquals(CameraPosition(zoom = 4.0), session.cameraPosition)
        assertEquals(UnitBezier(0.1, 0.2, 0.3, 0.4), session.transitionOptions!!.easing)
        // Ease maps to a 300 ms duration with no velocity, and its Easing becomes the UnitBezier
        // with the same four control values.
        assertEquals(listOf(300.0, null), session.transitionOptions!!.let { listOf(it.durationMs, it.velocity) })
        map.animateCamera(CameraUpdate(CameraPosition(zoom = 9.0)), CameraAnimation.Fly(null, 1.5, 2.0, easing))
        val fly = session.transitionOptions!!
        // Fly with a null duration leaves durationMs null and passes 1.5 and 2.0 on as velocity
        // and minZoom.
        assertEquals(listOf(null, 1.5, 2.0), listOf(fly.durationMs, fly.velocity, fly.minZoom))
    }
}
