/*
 * Tests RetryWhenUnsafeFlow, whose first constructor argument selects the flow operator it stands
 * for: 0 retries on failure, 1 turns push-history rows into items, 2 filters room infos by id, 3
 * applies the history screen's error toggle, 4 wraps a flow unchanged, 5 keeps one type, and 6 and
 * 7 combine three or four flows. Every case collects a finite flow through the values helper
 * except the shared-flow filter, which never completes and so runs in its own job.
 */
package kotlinx.coroutines.flow

import androidx.compose.runtime.mutableStateOf
import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.api.core.SessionId
import io.element.android.libraries.matrix.api.room.RoomInfo
import io.element.android.libraries.push.api.history.PushHistoryItem
import io.element.android.libraries.push.impl.db.PushHistory
import io.element.android.libraries.push.impl.store.DefaultPushDataStore
import io.sentry.SamplingContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class RetryWhenUnsafeFlowTest {
    /**
     * Collects into a list and returns only once the flow completes.
     */
    private suspend fun RetryWhenUnsafeFlow.values() = mutableListOf<Any?>().also { out -> collect { out += it } }

    @Test
    fun `retryWhen re-collects while the predicate allows, and rethrows a refused failure`() = runBlocking {
        var runs = 0
        // Each collection emits the run count, then fails while fewer than three runs have
        // happened.
        val query = flow { emit(++runs); if (runs < 3) error("busy $runs") }
        val attempts = mutableListOf<Long>()
        // Always retries, recording the attempt number it was given.
        val retry: suspend FlowCollector<Any?>.(Throwable, Long) -> Boolean = { _, attempt -> attempts += attempt; true }
        assertEquals(listOf(1, 2, 3), RetryWhenUnsafeFlow(0, query, retry).values())
        // Two failures give attempts 0 and 1, so the counter starts at zero and rises by one per
        // retry.
        assertEquals(listOf(0L, 1L), attempts)
        val refuse: suspend FlowCollector<Any?>.(Throwable, Long) -> Boolean = { _, _ -> false }
        runs = 0
        // runs is reset so the first failure carries "busy 1"; a predicate returning false
        // rethrows it to the collector.
        assertEquals("busy 1", assertThrows(IllegalStateException::class.java) { runBlocking { RetryWhenUnsafeFlow(0, query, refuse).values() } }.message)
    }

    @Test
    fun `push history rows become items, and the history screen's error toggle keeps the unresolved ones`() = runBlocking {
        // The second row lacks event, room and session ids and carries an error text.
        val rows = flowOf(listOf(PushHistory(5, "fcm", "\$e", "!r", "@a:s", 1, null), PushHistory(6, "fcm", null, null, null, 0, "no event")))
        val items = RetryWhenUnsafeFlow(1, rows, DefaultPushDataStore(null, null, null, null))
        val all = items.values().single() as List<*>
        // The row's int 1 becomes true in the item.
        assertEquals(PushHistoryItem(5, "fcm", io.element.android.libraries.matrix.api.core.EventId("\$e"), RoomId("!r"), SessionId("@a:s"), true, null), all[0])
        val onlyErrors = mutableStateOf(true)
        // With the toggle on, only the row with an error is kept.
        assertEquals(listOf(all[1]), RetryWhenUnsafeFlow(3, items, onlyErrors).values().single())
        onlyErrors.value = false
        // The state is read on each collection, so turning the toggle off and collecting again
        // keeps every item.
        assertEquals(all, RetryWhenUnsafeFlow(3, items, onlyErrors).values().single())
    }

    @Test
    fun `the room filter passes only the room's infos from the shared flow`() = runBlocking {
        val infos = MutableSharedFlow<RoomInfo>()
        val seen = mutableListOf<Any?>()
        val job = launch { RetryWhenUnsafeFlow(2, infos, "!a").collect { seen += it } }
        // Lets the collector subscribe first; a MutableSharedFlow without replay drops values
        // emitted while it has no subscribers.
        yield()
        listOf(RoomInfo(RoomId("!b"), "B"), RoomInfo(RoomId("!a"), "A")).forEach { infos.emit(it); yield() }
        // Cancelling ends a collection that would otherwise never finish.
        job.cancel()
        assertEquals(listOf(RoomInfo(RoomId("!a"), "A")), seen)
    }

    @Test
    fun `filterIsInstance keeps one type and the wrapper hands values on`() = runBlocking {
        assertEquals(listOf("a", "b"), RetryWhenUnsafeFlow(5, flowOf(1, "a", 2.0, "b"), String::class).values())
        // The wrapper passes values through unchanged.
        assertEquals(listOf(1, 2), RetryWhenUnsafeFlow(4, flowOf(1, 2), SamplingContext(null, null)).values())
    }

    @Test
    fun `the combines call the transform with the latest value of each flow`() = runBlocking {
        val three: suspend (Any?, Any?, Any?) -> Any? = { a, b, c -> "$a$b$c" }
        assertEquals(listOf("1xy"), RetryWhenUnsafeFlow(6, arrayOf(flowOf(1), flowOf("x"), flowOf("y")), three).values())
        val four: suspend (Any?, Any?, Any?, Any?) -> Any? = { a, b, c, d -> listOf(a, b, c, d) }
        // combine may emit intermediate combinations, so only the last, built from each flow's
        // final value, is checked.
        val last = RetryWhenUnsafeFlow(7, arrayOf(flowOf(1, 2), flowOf(3), flowOf(4), flowOf(5)), four).values().last()
        assertEquals(listOf(2, 3, 4, 5), last)
    }
}
