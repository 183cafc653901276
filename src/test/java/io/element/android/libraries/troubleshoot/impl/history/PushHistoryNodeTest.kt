/*
 * Tests PushHistoryNode as the app itself assembles it, using the application's real dependency
 * graph rather than test doubles. Each test creates the node with a callback plugin. It then
 * either draws the node's view and clicks through it, or composes only the presenter and sends
 * navigation events to its event sink. The push database from the same app graph is written
 * directly, so the screen shows exactly the rows the test puts in.
 */
@file:OptIn(ExperimentalTestApi::class)

package io.element.android.libraries.troubleshoot.impl.history

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.runComposeUiTest
import com.bumble.appyx.core.modality.BuildContext
import dev.zacsweers.metro.providerOf
import io.element.android.features.preferences.impl.`PreferencesFlowNode$resolve$2`
import io.element.android.libraries.matrix.api.core.EventId
import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.api.core.SessionId
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import io.element.android.libraries.matrix.impl.spaces.RustSpaceRoomList
import io.element.android.libraries.push.impl.db.PushHistory
import io.element.android.libraries.push.impl.impl.PushDatabaseImpl
import io.element.android.libraries.roomselect.impl.RoomSelectNodeAssistedFactory
import io.element.android.x.ElementXApplication
import io.element.android.x.`MainNode$$ExternalSyntheticLambda0`
import io.element.android.x.di.DefaultRoomGraphFactory
import io.element.android.x.di.createSpaceFlowGraph
import kotlinx.coroutines.GlobalScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The push history node, made by the space flow graph's node factory (app graph -> session -> room -> space flow). */
@RunWith(RobolectricTestRunner::class)
class PushHistoryNodeTest {
    /**
     * The running application is cast to ElementXApplication to reach its own dependency graph.
     */
    private val appGraph = (RuntimeEnvironment.getApplication() as ElementXApplication).appGraph
    /**
     * This is the database from the same graph. The screen test writes its pushHistory value and
     * then expects to see those rows drawn.
     */
    private val database = appGraph.providesPushDatabaseProvider.value as PushDatabaseImpl
    private val factory by lazy {
        val session = appGraph.defaultSessionGraphFactoryProvider.invoke().create(RustMatrixClient(SessionId("@me:s"), GlobalScope))
        val room = DefaultRoomGraphFactory.MetroFactory(providerOf(session)).invoke().create(JoinedRustRoom(RoomId("!space:s")))
        room.createSpaceFlowGraph(RustSpaceRoomList()).nodeFactories()[PushHistoryNode::class] as RoomSelectNodeAssistedFactory
    }

    /**
     * Plugins are handed on as a list. With none, creation throws IllegalArgumentException, as the
     * first test checks.
     */
    private fun node(vararg plugins: Any) = factory.create(BuildContext(null), plugins.toList()) as PushHistoryNode

    @Test
    fun `the node needs its callback plugin`() {
        assertThrows(IllegalArgumentException::class.java) { node() }
    }

    @Test
    fun `the screen lists the pushes, filters the failed ones, opens this session's events and leaves on Done`() = runComposeUiTest {
        val calls = mutableListOf<Any>()
        // The first callback records "done". The second records the room id and event id it is
        // asked to open.
        val callback = `PreferencesFlowNode$resolve$2`({ calls += "done" }, { room: RoomId, event: EventId -> calls += room; calls += event })
        val node = node(callback)
        // Two rows: a resolved push with an event and room for @me:s, and a failed push with no
        // ids and the reason "timeout".
        database.pushHistory.value = listOf(PushHistory(1, "fcm", "\$ok", "!r", "@me:s", 1, null), PushHistory(2, "fcm", null, null, null, 0, "timeout"))
        // The lambda is given the node and a Modifier and then invoked with the current composer,
        // which draws the node's view.
        setContent { `MainNode$$ExternalSyntheticLambda0`(0, 17, node, Modifier)(currentComposer, 0) }
        onNodeWithText("Pushes: 2\n1 fcm resolved\n2 fcm failed: timeout").assertExists()
        // The filter keeps only the failed push, while the count line still reads 2.
        onNodeWithText("Show only errors").performClick()
        onNodeWithText("Pushes: 2\n2 fcm failed: timeout").assertExists()
        onNodeWithText("Done").performClick()
        assertEquals(listOf<Any>("done"), calls)
    }

    @Test
    fun `a push opens its event only in this session`() = runComposeUiTest {
        val opened = mutableListOf<Any>()
        val node = node(`PreferencesFlowNode$resolve$2`({}, { room: RoomId, event: EventId -> opened += room; opened += event }))
        lateinit var state: PushHistoryState
        setContent { state = node.presenter.presentPushHistory() }
        // A push for another session is ignored, so only the second navigation reaches the
        // callback.
        state.eventSink(PushHistoryEvent.NavigateTo(SessionId("@other:s"), RoomId("!x"), EventId("\$x")))
        state.eventSink(PushHistoryEvent.NavigateTo(SessionId("@me:s"), RoomId("!r"), EventId("\$e")))
        assertEquals(listOf<Any>(RoomId("!r"), EventId("\$e")), opened)
    }
}
