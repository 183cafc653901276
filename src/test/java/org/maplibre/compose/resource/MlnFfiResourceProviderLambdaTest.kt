/*
 * Tests `MlnFfiResourceProvider$$ExternalSyntheticLambda0` built by id through lambda(). Id 0
 * serves bundled resources by path, or returns a NOT_FOUND response and logs the failure. Several
 * ids draw a bar or text button that checkRestarts verifies by label, and others draw an icon
 * button whose click runs the action. The opt-in covers runComposeUiTest.
 */
@file:OptIn(ExperimentalTestApi::class)

package org.maplibre.compose.resource

import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.runComposeUiTest
import io.element.android.call.ui.checkRestarts
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.maplibre.compose.logging.MapLog
import org.maplibre.nativeffi.resource.ResourceResponse
import org.maplibre.nativeffi.resource.ResourceResponseStatus
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class MlnFfiResourceProviderLambdaTest {
    /**
     * The action defaults to doing nothing, and id 0's action returns the MapLog used for the
     * failure log.
     */
    private fun lambda(id: Int, action: () -> Any? = {}) = `MlnFfiResourceProvider$$ExternalSyntheticLambda0`(id, action)

    @Test
    fun bundledResourceIsServedOrBecomesALoggedFailure() {
        val serve = lambda(0) { MapLog() }
        val served = serve("robolectric.properties", "asset://robolectric.properties") as ResourceResponse
        // Robolectric's config file is on the test classpath, so it serves as a known bundled
        // resource.
        val expected = javaClass.classLoader!!.getResourceAsStream("robolectric.properties")!!.readBytes()
        assertEquals(ResourceResponseStatus.OK, served.status)
        assertArrayEquals(expected, served.responseBytes)
        val missing = serve("styles/none.json", "asset://styles/none.json") as ResourceResponse
        assertEquals(ResourceResponseStatus.NOT_FOUND, missing.status)
        assertEquals("No resource at styles/none.json", missing.errorMessage)
        // The log line adds the resource category, the requested URI and the path that URI
        // resolved to.
        assertEquals("[resource] No resource at styles/none.json (asset://styles/none.json -> styles/none.json)",
            ShadowLog.getLogsForTag("maplibre-compose").single().msg)
    }

    @Test
    fun topBarsAndTextButtonsDrawAndRestartThroughThemselves() = checkRestarts(
        lambda(1) to "Space settings",
        lambda(4) to "Start chat",
        lambda(17) to "Pause",
        lambda(18) to "Retry",
        lambda(22) to "Add emoji",
        lambda(23) to "Add emoji",
    )

    @Test
    fun iconButtonsCallTheirAction() = runComposeUiTest {
        val ids = mapOf(2 to "Back", 3 to "Back", 6 to "Back", 9 to "Back", 10 to "Back", 11 to "Back", 12 to "Back", 13 to "Close",
            21 to "Close formatting options", 24 to "Back")
        val clicked = mutableListOf<Int>()
        var id by mutableIntStateOf(2)
        // key(id) discards the previous content whenever the id changes, so each id gets a fresh
        // button.
        setContent { key(id) { lambda(id) { clicked += id }(currentComposer, 0) } }
        for ((next, description) in ids) {
            id = next
            waitForIdle()
            // waitForIdle lets the recomposition for the new id finish before the node is looked
            // up.
            onNodeWithContentDescription(description).performClick()
        }
        // The clicks arrive in the map's insertion order, each one recording its own id.
        assertEquals(ids.keys.toList(), clicked)
    }
}
