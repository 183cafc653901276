/*
 * Exercises MapStateLambda instances chosen by an integer id. Ids 2 and 3 act as savers for lists
 * and maps, and ids 4 and 5 forward two values to the wrapped function. The composable ids 0, 12
 * and 1 and the single-argument form run inside an ImageComposeScene. The LifecycleOwner is
 * swapped between renders to show that lifecycle events follow the current owner.
 */
package org.maplibre.compose.map

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.compose.LocalLifecycleOwner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

class MapStateLambdaTest {
    /**
     * The scope accepts every value except a Thread, which gives the saver tests one item that
     * can't be saved.
     */
    private val scope = SaverScope { it !is Thread }

    @Test
    fun saversAndStringCallbacks() {
        val identity: (Any?, Any?) -> Any? = { _, value -> value }
        assertEquals(arrayListOf(1, null, "a"), MapStateLambda(identity, 2, 0)(scope, listOf(1, null, "a")))
        // An empty list saves as null.
        assertNull(MapStateLambda(identity, 2, 0)(scope, emptyList<Any>()))
        val error = assertThrows(IllegalArgumentException::class.java) {
            MapStateLambda(identity, 2, 0)(scope, listOf(1, Thread.currentThread()))
        }
        // The failing item is reported by its index, and the Thread sits at index 1.
        assertEquals(true, error.message!!.startsWith("item at index 1 can't be saved"))
        // Id 3 flattens a map into keys and values that alternate.
        assertEquals(listOf("a", 1, "b", 2), MapStateLambda(identity, 3, 0)(scope, mapOf("a" to 1, "b" to 2)))
        val calls = mutableListOf<Any?>()
        MapStateLambda({ k, v -> calls.add(k to v) }, 4, 0)("dark", true)
        MapStateLambda({ k, v -> calls.add(k to v) }, 5, 0)("lang", "fr")
        assertEquals(listOf("dark" to true, "lang" to "fr"), calls)
    }

    @Test
    fun composableIdsRunTheirContentInAContainerAndFollowTheLifecycle() {
        val ran = mutableListOf<Int>()
        val ids = mutableListOf<Any?>()
        val events = mutableListOf<Lifecycle.Event>()
        val first = owner()
        val second = owner()
        val current = mutableStateOf(first)
        val scene = ImageComposeScene(50, 50)
        try {
            scene.setContent {
                MapStateLambda({ _, changed -> ran += changed as Int }, 0, 0)(currentComposer, 0)
                MapStateLambda({ _, changed -> ran += changed as Int }, 12, 0)(currentComposer, 0)
                // Id 1 places its content in a layout whose id is "Container", which the measure
                // block collects.
                Layout(content = { MapStateLambda({ _, _ -> }, 1, 0)(currentComposer, 0) }) { measurables, _ ->
                    ids.addAll(measurables.map { it.layoutId })
                    layout(0, 0) {}
                }
                CompositionLocalProvider(LocalLifecycleOwner provides current.value) {
                    // The single-argument form reports events from the lifecycle of
                    // LocalLifecycleOwner.
                    MapStateLambda(0) { _, event -> events += event as Lifecycle.Event }(currentComposer, 0)
                }
            }
            scene.render()
            (first.lifecycle as LifecycleRegistry).currentState = Lifecycle.State.STARTED
            current.value = second
            scene.render()
            (second.lifecycle as LifecycleRegistry).currentState = Lifecycle.State.CREATED
        } finally {
            scene.close()
        }
        // Id 0 hands the lambda 0 and id 12 hands it 6, and only the first two entries are
        // checked.
        assertEquals(listOf(0, 6), ran.take(2))
        assertEquals("Container", ids.first())
        // ON_CREATE and ON_START come from the first owner. After the swap, the second owner
        // moving to CREATED yields ON_CREATE, and the first owner no longer reports.
        assertEquals(listOf(Lifecycle.Event.ON_CREATE, Lifecycle.Event.ON_START, Lifecycle.Event.ON_CREATE), events)
    }

    private fun owner(): LifecycleOwner = object : LifecycleOwner {
        // createUnsafe skips the main-thread check, so the registry can be driven from the test
        // thread.
        override val lifecycle = LifecycleRegistry.createUnsafe(this)
    }
}
