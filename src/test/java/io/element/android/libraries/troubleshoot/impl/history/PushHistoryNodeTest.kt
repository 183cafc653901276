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
import io.element.android.libraries.designsystem.components.RestartCheck
import io.element.android.libraries.matrix.api.core.EventId
import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.api.core.SessionId
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.push.impl.DefaultPushService
import io.element.android.libraries.push.impl.db.PushHistory
import io.element.android.libraries.push.impl.impl.PushDatabaseImpl
import io.element.android.libraries.push.impl.store.DefaultPushDataStore
import io.element.android.services.analytics.impl.DefaultAnalyticsService
import io.element.android.services.analytics.impl.DefaultScreenTracker
import io.element.android.services.toolbox.api.systemclock.SystemClock
import io.element.android.x.`MainNode$$ExternalSyntheticLambda0`
import io.sentry.SamplingContext
import kotlinx.coroutines.GlobalScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class PushHistoryNodeTest {
    private val database = PushDatabaseImpl()
    private val pushService = DefaultPushService(null, null, null, null, null, null, DefaultPushDataStore(database, null, null, null), null, null)
    private val factory = PushHistoryPresenter.Factory.Impl(SamplingContext(providerOf(pushService), providerOf(RustMatrixClient(SessionId("@me:s"), GlobalScope))))
    private val tracker = DefaultScreenTracker(DefaultAnalyticsService(emptySet<Any>(), null, null, null, null), object : SystemClock {})

    @Test
    fun `the node needs its callback plugin`() {
        assertThrows(IllegalArgumentException::class.java) { PushHistoryNode(BuildContext(null), emptyList<Any>(), factory, tracker) }
    }

    @Test
    fun `the screen lists the pushes, filters the failed ones, opens this session's events and leaves on Done`() = runComposeUiTest {
        val calls = mutableListOf<Any>()
        val callback = `PreferencesFlowNode$resolve$2`({ calls += "done" }, { room: RoomId, event: EventId -> calls += room; calls += event })
        val node = PushHistoryNode(BuildContext(null), listOf(callback), factory, tracker)
        database.pushHistory.value = listOf(PushHistory(1, "fcm", "\$ok", "!r", "@me:s", 1, null), PushHistory(2, "fcm", null, null, null, 0, "timeout"))
        setContent { `MainNode$$ExternalSyntheticLambda0`(0, 17, node, Modifier)(currentComposer, 0) }
        onNodeWithText("Pushes: 2\n1 fcm resolved\n2 fcm failed: timeout").assertExists()
        onNodeWithText("Show only errors").performClick()
        onNodeWithText("Pushes: 2\n2 fcm failed: timeout").assertExists()
        onNodeWithText("Done").performClick()
        assertEquals(listOf<Any>("done"), calls)
    }

    @Test
    fun `a push opens its event only in this session`() = runComposeUiTest {
        val opened = mutableListOf<Any>()
        val node = PushHistoryNode(BuildContext(null), listOf(`PreferencesFlowNode$resolve$2`({}, { room: RoomId, event: EventId -> opened += room; opened += event })), factory, tracker)
        lateinit var state: PushHistoryState
        setContent { state = node.presenter.presentPushHistory() }
        state.eventSink(PushHistoryEvent.NavigateTo(SessionId("@other:s"), RoomId("!x"), EventId("\$x")))
        state.eventSink(PushHistoryEvent.NavigateTo(SessionId("@me:s"), RoomId("!r"), EventId("\$e")))
        assertEquals(listOf<Any>(RoomId("!r"), EventId("\$e")), opened)
    }
}
