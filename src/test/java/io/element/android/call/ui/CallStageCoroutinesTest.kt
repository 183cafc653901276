/*
 * Tests four call-screen helpers driven by coroutines or pointer input. updateDetailWindow sends
 * the composed tile set and a detail window through an event sink. CallScreenPresenter reads
 * widget messages from an interceptor until its scope is cancelled. ViewFilePresenter.leave closes
 * a direct room or leaves any other room. forwardChannelEvents reports the start and the total
 * offset of a drag. Unconfined scopes run the launched work inside each call, so state can be
 * checked right after it.
 */
@file:OptIn(ExperimentalTestApi::class)

package io.element.android.call.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.runComposeUiTest
import androidx.compose.ui.unit.dp
import androidx.core.app.Person
import io.element.android.call.api.rtc.MatrixRtcDetailWindow
import io.element.android.call.api.rtc.MatrixRtcTileId
import io.element.android.call.api.rtc.MatrixRtcTileKind
import io.element.android.features.call.impl.ui.CallScreenPresenter
import io.element.android.features.call.impl.utils.WebViewWidgetMessageInterceptor
import io.element.android.features.viewfolder.impl.file.ViewFilePresenter
import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class CallStageCoroutinesTest {
    /**
     * Person tile whose display id and tile id share one string; local marks the own tile and ring
     * holds a ring text.
     */
    private fun tile(id: String, local: Boolean = false, ring: String? = null) =
        CallTileData(id, MatrixRtcTileId(MatrixRtcTileKind.PERSON, id), local, ring)

    @Test
    fun detailWindowCoversComposedTilesTheBandAndTheHead() = runBlocking {
        // Six tiles in order: the local me, rung with a ring text, then a to d.
        val tiles = persistentListOf(tile("me", local = true), tile("rung", ring = "ringing"), tile("a"), tile("b"), tile("c"), tile("d"))
        val events = mutableListOf<ElementCallScreenEvent>()
        val sink = mutableStateOf<(ElementCallScreenEvent) -> Unit>({ events += it })
        // The spotlight is d, the composed set is {me, rung, c} and the band set is {d, b}; each
        // call sends two events.
        updateDetailWindow(ElementCallScreenState(tiles), "d", null, mutableStateOf(setOf("me", "rung", "c")), sink, mutableStateOf(setOf("d", "b")))
        val ids = { names: List<String> -> names.map { MatrixRtcTileId(MatrixRtcTileKind.PERSON, it) }.toSet() }
        // rung is dropped from the composed set and the spotlight d is added, giving me, c and d.
        assertEquals(ElementCallScreenEvent.SetComposedTiles(ids(listOf("me", "c", "d"))), events[0])
        // Band b and d are remotes 1 and 3; the head is a and b; the spotlight d is added.
        assertEquals(ElementCallScreenEvent.SetDetailWindow(MatrixRtcDetailWindow(1..3, ids(listOf("d", "a", "b")))), events[1])
        // With no spotlight and empty sets, this second call sends events 2 and 3, and the window
        // in event 3 has an empty range.
        updateDetailWindow(ElementCallScreenState(tiles), null, null, mutableStateOf(emptySet()), sink, mutableStateOf(emptySet()))
        assertEquals(IntRange.EMPTY, (events[3] as ElementCallScreenEvent.SetDetailWindow).window.range)
    }

    @Test
    fun presenterTakesInTheWidgetMessagesUntilItsScopeEnds() = runBlocking {
        // With Unconfined collection, each emit is handled before it returns.
        val presenter = CallScreenPresenter()
        val interceptor = WebViewWidgetMessageInterceptor()
        val scope = CoroutineScope(Dispatchers.Unconfined)
        presenter.collectWidgetMessages(scope, interceptor)
        val loaded = """{"api":"fromWidget","action":"content_loaded"}"""
        interceptor.interceptedMessages.emit(loaded)
        assertTrue(presenter.isWidgetLoaded.value)
        assertFalse(presenter.isHungUp.value)
        // The hangup message has spaces after its separators and is still recognised.
        interceptor.interceptedMessages.emit("""{"api":"fromWidget", "action": "im.vector.hangup"}""")
        assertTrue(presenter.isHungUp.value)
        // Once the scope is cancelled, later messages are not recorded, so only the two earlier
        // ones remain, with the loaded message first.
        scope.cancel()
        interceptor.interceptedMessages.emit("late")
        assertEquals(2, presenter.messages.value.size)
        assertEquals(loaded, presenter.messages.value[0])
    }

    @Test
    fun aDmIsClosedAnyOtherRoomIsLeft() = runBlocking {
        val scope = CoroutineScope(Dispatchers.Unconfined)
        // A direct room is closed, not left; in both cases the room's coroutine scope ends up
        // cancelled.
        val dm = JoinedRustRoom(RoomId("!dm")).apply { baseRoom.isDirect = true }
        val presenter = ViewFilePresenter()
        presenter.leave(scope, dm)
        assertTrue(presenter.isClosed.value)
        assertFalse(presenter.hasLeft.value)
        assertFalse(dm.baseRoom.roomCoroutineScope.isActive)
        val room = JoinedRustRoom(RoomId("!room"))
        val other = ViewFilePresenter()
        // A room that is not direct is left instead of closed.
        other.leave(scope, room)
        assertTrue(other.hasLeft.value)
        assertFalse(other.isClosed.value)
        assertFalse(room.baseRoom.roomCoroutineScope.isActive)
    }

    @Test
    fun aDragGoesThroughTheChannelFromItsStartToItsEnd() = runComposeUiTest {
        val starts = mutableListOf<Any?>()
        val stops = mutableListOf<Any?>()
        setContent {
            // A 200 dp box whose pointer input forwards drag events: the starts callback records
            // the start and the stops callback records the total offset.
            Box(Modifier.size(200.dp).testTag("tile").pointerInput(Unit) {
                coroutineScope { forwardChannelEvents(this, { starts += it }, Person.Builder(), { stops += it }, this@pointerInput) {} }
            })
        }
        // The touch goes down at 10,10, passes 90,10 and lifts at 150,40, a move of 140 by 30 in
        // all.
        onNodeWithTag("tile").performTouchInput { down(Offset(10f, 10f)); moveTo(Offset(90f, 10f)); moveTo(Offset(150f, 40f)); up() }
        waitForIdle()
        // One drag gives one start and exactly one end value.
        assertEquals(1, starts.size)
        val moved = stops.single() as Offset
        // The drag begins once the touch slop is passed, so the sum is a little short of the 140 x 30 moved.
        assertTrue(moved.x in 100f..140f && moved.y in 20f..30f)
    }
}
