/*
 * Tests Http2ConnectionReaderRunnable, whose first argument selects what it does when invoked: 0
 * runs an HTTP/2 frame-reading loop on a connection, and the other values hand an item from a UI
 * state to a callback. goAwayCodeAfterReading feeds the loop from an in-memory buffer and scans
 * the frames the connection wrote for the GOAWAY it sends on close.
 */
package okhttp3.internal.http2

import coil3.network.okhttp.internal.`CallsKt$await$2$1`
import io.element.android.features.home.impl.model.RoomListRoomSummary
import io.element.android.features.home.impl.search.MessageSearchListItem
import io.element.android.features.location.api.Location
import io.element.android.features.location.impl.show.LocationShareItem
import io.element.android.features.location.impl.show.ShowLocationEvent
import io.element.android.features.location.impl.show.ShowLocationState
import io.element.android.features.messages.impl.actionlist.ActionListEvent
import io.element.android.features.messages.impl.actionlist.ActionListState
import io.element.android.features.messages.impl.pinned.list.PinnedMessagesListState
import io.element.android.features.messages.impl.timeline.model.TimelineItem
import io.element.android.libraries.matrix.api.core.EventId
import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.api.core.SessionId
import io.element.android.libraries.push.api.history.PushHistoryItem
import io.element.android.libraries.troubleshoot.impl.history.PushHistoryEvent
import io.element.android.libraries.troubleshoot.impl.history.PushHistoryState
import okhttp3.internal.concurrent.TaskRunner
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test
import java.net.Socket

class Http2ConnectionReaderRunnableTest {
    /** Runs the frame loop over [input] and returns the error code of the GOAWAY frame that the close wrote. */
    private fun goAwayCodeAfterReading(input: Buffer): Int {
        val out = Buffer()
        // The connection reads from an empty buffer and writes every outgoing frame into out, so
        // no network is used.
        val connection = Http2Connection.Builder(true, TaskRunner.INSTANCE).socket(Socket(), "test", Buffer(), out).build()
        Http2ConnectionReaderRunnable(0, Http2Reader(input, true), connection).invoke()
        while (true) {
            // An HTTP/2 frame header starts with a 24-bit length: one byte shifted left 16 plus a
            // 16-bit short.
            val length = (out.readByte().toInt() and 0xff shl 16) or (out.readShort().toInt() and 0xffff)
            val type = out.readByte().toInt()
            // Skips the flags byte and the 4-byte stream id.
            out.skip(5)
            // Type 7 is GOAWAY; its payload is the last stream id, discarded here, then the error
            // code.
            if (type == 7) return out.readInt().let { out.readInt() }
            // Frames of other types are skipped by their length so the scan stays aligned on the
            // next header.
            out.skip(length.toLong())
        }
    }

    @Test
    fun `the frame loop closes with PROTOCOL_ERROR without the settings preface and NO_ERROR at a clean end`() {
        // Empty input lacks the SETTINGS frame the reader expects first, so the close reports
        // PROTOCOL_ERROR.
        assertEquals(ErrorCode.PROTOCOL_ERROR.httpCode, goAwayCodeAfterReading(Buffer()))
        // A 9-byte header: length 0, type 4 (SETTINGS), flags 0, stream 0; after it the input ends
        // cleanly.
        val settingsThenEnd = Buffer().writeByte(0).writeShort(0).writeByte(4).writeByte(0).writeInt(0)
        assertEquals(ErrorCode.NO_ERROR.httpCode, goAwayCodeAfterReading(settingsThenEnd))
    }

    @Test
    fun `clicked items go to their callbacks`() {
        val got = mutableListOf<Any>()
        // The search item's room and event ids reach the two-argument callback in that order.
        Http2ConnectionReaderRunnable(1, { r: RoomId, e: EventId -> got.add(r); got.add(e) }, MessageSearchListItem(RoomId("!r"), EventId("\$e"))).invoke()
        Http2ConnectionReaderRunnable(2, `CallsKt$await$2$1` { got += it }, RoomListRoomSummary("!s", null)).invoke()
        // The location is wrapped in ShowLocationEvent.Share before the state's callback gets it.
        Http2ConnectionReaderRunnable(7, ShowLocationState { got += it }, LocationShareItem("@u", Location(1.0, 2.0))).invoke()
        val event = TimelineItem.Event("\$p", "now")
        // The pinned list asks its action list to compute actions for the event, passing the
        // list's permissions value.
        Http2ConnectionReaderRunnable(11, event, PinnedMessagesListState.Filled(emptyList(), ActionListState { got += it }, "perms")).invoke()
        assertEquals(
            listOf(RoomId("!r"), EventId("\$e"), RoomId("!s"), ShowLocationEvent.Share(Location(1.0, 2.0)), ActionListEvent.ComputeForMessage(event, "perms")),
            got,
        )
    }

    @Test
    fun `a push-history item navigates only when it names its session, room and event`() {
        val got = mutableListOf<PushHistoryEvent>()
        val state = PushHistoryState(0, emptyList(), false) { got += it }
        val item = PushHistoryItem(1, "fcm", EventId("\$e"), RoomId("!r"), SessionId("@a:s"), true, null)
        Http2ConnectionReaderRunnable(19, item, state).invoke()
        // Without a room id the item is ignored, so only one navigation is recorded.
        Http2ConnectionReaderRunnable(19, item.copy(roomId = null), state).invoke()
        assertEquals(listOf(PushHistoryEvent.NavigateTo(SessionId("@a:s"), RoomId("!r"), EventId("\$e"))), got)
    }
}
