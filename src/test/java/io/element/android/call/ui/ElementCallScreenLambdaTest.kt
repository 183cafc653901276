/*
 * Draws ElementCallScreenLambda from one shared screen state in two ways: through an off-screen
 * ImageComposeScene written to a PNG, and in a Compose UI test with sheets and banners. The
 * state's sink records events. Both tests assert on what is drawn and on the events sent,
 * including the stage's reports about composed tiles.
 */
@file:OptIn(ExperimentalTestApi::class)

package io.element.android.call.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.runComposeUiTest
import io.element.android.call.api.rtc.MatrixRtcDetailWindow
import io.element.android.call.api.rtc.MatrixRtcMembershipFormat
import io.element.android.call.api.rtc.MatrixRtcReactionKind
import io.element.android.call.api.rtc.MatrixRtcTileId
import io.element.android.call.api.rtc.MatrixRtcTileKind
import io.element.android.call.ui.theme.ElementCallColors
import kotlinx.collections.immutable.persistentListOf
import org.jetbrains.skia.EncodedImageFormat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ElementCallScreenLambdaTest {
    /**
     * Collects every event from the state's sink, in order.
     */
    private val events = mutableListOf<ElementCallScreenEvent>()
    private val thumbsUp = MatrixRtcReactionKind("👍")

    /**
     * Builds a tile whose id uses the PERSON kind and a matrix-style user id made from the name;
     * local marks the own tile.
     */
    private fun tile(name: String, local: Boolean = false) = CallTileData(name, MatrixRtcTileId(MatrixRtcTileKind.PERSON, "@$name:matrix.org"), local)

    /**
     * Three tiles with the first one local, a raised hand, one extra bar action, version strings
     * and a one-reaction catalogue. The drawn texts and events checked below come from these
     * values.
     */
    private val state = ElementCallScreenState(
        tiles = persistentListOf(tile("alice", true), tile("bob"), tile("carol")), isHandRaised = true,
        extraActions = persistentListOf(ElementCallBarAction.RAISED_HAND), libraryVersion = "1.2", coreVersion = "0.9",
        reactionCatalogue = persistentListOf(thumbsUp), eventSink = { events += it },
    )

    /**
     * Gathers the node's own text values, then its children's, depth first.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    @Test
    fun callScreenDrawsItsStageAndChromeToPng() {
        // A 360 by 640 off-screen scene; kind 11 gets the BoxWithConstraints scope as its
        // receiver.
        val scene = ImageComposeScene(360, 640)
        scene.setContent {
            BoxWithConstraints(Modifier.background(ElementCallColors.Dark.bgCanvas)) { ElementCallScreenLambda(state, 11)(this, currentComposer, 0) }
        }
        // Renders one frame, encodes it as PNG and writes it under target.
        val png = scene.render().encodeToData(EncodedImageFormat.PNG)!!.bytes
        File("target/call-screen.png").writeBytes(png)
        val drawn = scene.semanticsOwners.flatMap { texts(it.unmergedRootSemanticsNode) }
        // Three tiles give "3 people", and the raised hand brings its banner text and the Lower
        // hand action.
        listOf("@alice:matrix.org", "@carol:matrix.org", "Call", "3 people", "00:00", "You raised your hand", "Lower hand").forEach { assertTrue("$it in $drawn", it in drawn) }
        // The stage reports its tiles as composed and asks full detail for the remote ones.
        val ids = state.tiles.map { it.id }
        assertTrue(ElementCallScreenEvent.SetComposedTiles(ids.toSet()) in events)
        // The detail window covers the range 0..1 and every id after the first, local tile, which
        // leaves the two remote tiles.
        assertTrue(ElementCallScreenEvent.SetDetailWindow(MatrixRtcDetailWindow(0..1, ids.drop(1).toSet())) in events)
        // Releases the scene once its output has been read.
        scene.close()
    }

    @Test
    fun sheetsAndBannersDrawAndSendTheirEvents() = runComposeUiTest {
        setContent {
            Column {
                ElementCallScreenLambda(state, 3)(this, currentComposer, 0)
                ElementCallScreenLambda(state, 8)(this, currentComposer, 0)
                ElementCallScreenLambda(state, 10)(this, currentComposer, 0)
            }
        }
        // The version texts come from the state's libraryVersion and coreVersion, and the reaction
        // button from its one-entry catalogue.
        listOf("Version 1.2", "Core version 0.9", "Tile statistics", "Play reaction sounds", "100%", "You are sharing your screen").forEach { onNodeWithText(it).assertExists() }
        onNodeWithText("Stop sharing").performClick()
        onNodeWithText("👍").performClick()
        onNodeWithTag("element_call_developer_options_membership_format_msc4354").performClick()
        onNodeWithTag("element_call_preferences_show_reactions").performClick()
        // Only the first three events are compared, in click order: stop sharing, the thumbs-up
        // reaction and the membership format. The show-reactions click comes after them and falls
        // outside take(3).
        assertEquals(
            listOf(ElementCallScreenEvents.StopScreenShare, ElementCallScreenEvents.SendReaction(thumbsUp),
                ElementCallScreenEvents.SetMembershipFormat(MatrixRtcMembershipFormat.MSC4354)),
            events.take(3),
        )
    }
}
