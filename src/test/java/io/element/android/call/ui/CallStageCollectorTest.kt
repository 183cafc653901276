/*
 * Exercises CallStageCollector, a FlowCollector whose integer tag and captured arguments choose
 * what it does with each emitted value. It can forward a derived value, filter a list, update a
 * state or call a callback. It can also drive a lock timer, navigation, an animation or a camera
 * controller. Most checks collect a flowOf through the helper out, which forwards into a list; the
 * others read back the state or callback they passed in. Some constructor forms take no tag and
 * differ only in their argument types.
 */
package io.element.android.call.ui

import androidx.camera.camera2.pipe.CameraController.ControllerState
import androidx.camera.camera2.pipe.CameraError
import androidx.camera.camera2.pipe.compat.Camera2CameraController
import androidx.camera.camera2.pipe.compat.CameraStateClosed
import androidx.camera.camera2.pipe.compat.CaptureSessionState
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import com.bumble.appyx.core.navigation.NavKey
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.node.ParentNode
import io.element.android.appnav.room.joined.JoinedRoomLoadedFlowNode.NavTarget
import io.element.android.call.api.rtc.MatrixRtcTileId
import io.element.android.call.api.rtc.MatrixRtcTileKind
import io.element.android.call.api.rtc.MatrixRtcTileRoster
import io.element.android.call.impl.rtc.RustMatrixRtcMediaSession
import io.element.android.features.call.api.CallData
import io.element.android.features.call.impl.utils.DefaultActiveCallManager
import io.element.android.features.home.impl.datasource.RoomListRoomSummaryFactory
import io.element.android.features.home.impl.model.RoomListRoomSummary
import io.element.android.features.lockscreen.impl.DefaultLockScreenService
import io.element.android.features.lockscreen.impl.LockScreenConfig
import io.element.android.features.login.impl.login.LoginModePresenter
import io.element.android.features.messages.impl.pinned.banner.PinnedMessagesBannerItem
import io.element.android.features.messages.impl.pinned.banner.PinnedMessagesBannerItemFactory
import io.element.android.features.messages.impl.threads.list.ThreadListRowItem
import io.element.android.features.messages.impl.threads.list.ThreadsListPresenter
import io.element.android.features.messages.impl.timeline.model.virtual.TimelineItemLoadingIndicatorModel
import io.element.android.features.poll.impl.history.PollHistoryItems
import io.element.android.features.poll.impl.history.PollHistoryItemsFactory
import io.element.android.features.poll.impl.history.PollHistoryPresenter
import io.element.android.features.preferences.impl.root.PreferencesRootPresenter
import io.element.android.features.roomdetails.impl.members.details.RoomMemberDetailsPresenter
import io.element.android.features.securityandprivacy.impl.SecurityAndPrivacyFlowNode
import io.element.android.features.signedout.impl.SignedOutPresenter
import io.element.android.features.userprofile.impl.root.UserProfilePresenter
import io.element.android.libraries.architecture.AsyncData
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.dateformatter.api.DateFormatterMode
import io.element.android.libraries.matrix.api.MatrixClient
import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.api.encryption.identity.IdentityState
import io.element.android.libraries.matrix.api.encryption.identity.IdentityStateChange
import io.element.android.libraries.matrix.api.room.RoomInfo
import io.element.android.libraries.matrix.api.room.join.JoinRule
import io.element.android.libraries.matrix.api.room.recent.RecentDirectRoom
import io.element.android.libraries.matrix.api.room.threads.ThreadListEvent
import io.element.android.libraries.matrix.api.room.threads.ThreadListItem
import io.element.android.libraries.matrix.api.roomlist.LatestEventValue
import io.element.android.libraries.matrix.api.roomlist.RoomSummary
import io.element.android.libraries.matrix.api.timeline.MatrixTimelineItem
import io.element.android.libraries.matrix.api.timeline.Timeline.PaginationDirection
import io.element.android.libraries.matrix.api.user.MatrixUser
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import io.element.android.libraries.mediaviewer.impl.gallery.MediaGalleryPresenter
import io.element.android.libraries.oauth.api.OAuthAction
import io.element.android.libraries.sessionstorage.api.SessionData
import java.lang.reflect.Proxy
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref
import kotlin.time.Duration.Companion.seconds
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.TestScope
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CallStageCollectorTest {
    /**
     * Shared user ids and a room named Design, reused across tests; the room has no call until a
     * copy adds one.
     */
    private val alice = UserId("@alice:matrix.org")
    private val bob = UserId("@bob:matrix.org")
    private val room = RoomInfo(RoomId("!r:matrix.org"), "Design")

    /**
     * Collects the given values through a collector built with the chosen tag and context, whose
     * downstream appends to a list. It returns everything the collector forwarded, which can
     * differ in number and kind from the values that went in.
     */
    private fun out(tag: Int, context: Any?, vararg values: Any?): List<Any?> = runBlocking {
        val emitted = mutableListOf<Any?>()
        flowOf(*values).collect(CallStageCollector(tag, FlowCollector<Any?> { emitted += it }, context))
        emitted
    }

    /**
     * Produce-state scope backed by a plain mutable state, for targets that publish their result
     * into a produceState. awaitDispose only suspends until cancellation and never calls
     * onDispose.
     */
    private fun <T> produced(initial: T) = object : ProduceStateScope<T>, MutableState<T> by mutableStateOf(initial) {
        override val coroutineContext = EmptyCoroutineContext
        override suspend fun awaitDispose(onDispose: () -> Unit): Nothing = awaitCancellation()
    }

    @Test
    fun stageFlowsDriveItsEvents() {
        val events = mutableListOf<Any>()
        val sink = mutableStateOf<(Any) -> Unit>({ events += it })
        // The tracker starts with 12 travel and a scroll recorded since the last rest.
        val tracker = UserScrollTracker(travel = 12f, hasScrolledSinceRest = true)
        // Emitting true and then false twice yields a single ScrollIdle event and clears travel
        // from 12 to 0.
        runBlocking { flowOf(true, false, false).collect(CallStageCollector(0, tracker, sink)) }
        // Against the list m1, m2, the emissions 1 and 2 produce one event: ShowHero for m2.
        runBlocking { flowOf(1, 2).collect(CallStageCollector(mutableStateOf(persistentListOf("m1", "m2")), sink)) }
        val clicked = mutableListOf<UserId>()
        // Tag 15 reads index 1 of the user list, so the click callback receives the second user's
        // id.
        runBlocking { flowOf(1).collect(CallStageCollector(15, persistentListOf(MatrixUser(alice), MatrixUser(bob)), mutableStateOf({ u: UserId -> clicked += u }))) }
        assertEquals(listOf(StageChromeEvent.ScrollIdle, ElementCallScreenEvent.ShowHero("m2")) to listOf(bob), events to clicked)
        assertEquals(0f, tracker.travel)
        // Tag 11 counts values in the IntRef and forwards the running count, so a and b give 1 and
        // 2.
        assertEquals(listOf(1, 2), out(11, Ref.IntRef(), "a", "b"))
        fun tile(kind: MatrixRtcTileKind, id: String) = MatrixRtcTileRoster.Tile(MatrixRtcTileId(kind, id))
        // Roster with a duplicate A, a B of the last tile kind, and the session's own id me.
        val roster = MatrixRtcTileRoster(listOf(tile(MatrixRtcTileKind.PERSON, "A"), tile(MatrixRtcTileKind.entries.last(), "B"),
            tile(MatrixRtcTileKind.PERSON, "A"), tile(MatrixRtcTileKind.PERSON, "me")))
        // Tag 12 keeps person tiles other than the session's own id, collected into a set, so the
        // two A tiles collapse and only A remains.
        assertEquals(listOf(setOf("A")), out(12, RustMatrixRtcMediaSession("me"), roster))
    }

    @Test
    fun roomFlowsAreMappedAndFiltered() {
        // Collects the room without a call, then a copy that has a call including the user named
        // in CallData.
        val ringing = runBlocking {
            val emitted = mutableListOf<Any?>()
            val call = room.copy(hasRoomCall = true, activeRoomCallParticipants = listOf("@alice:matrix.org"))
            flowOf(room, call).collect(CallStageCollector(FlowCollector<Any?> { emitted += it }, DefaultActiveCallManager(null), CallData("@alice:matrix.org", "!r", false)))
            emitted
        }
        // The plain room emits false to false and the room with the call emits true to true.
        assertEquals(listOf(false to false, true to true), ringing)
        // Tag 16 turns each RoomSummary list into a persistent list of RoomListRoomSummary
        // carrying the room id and name.
        assertEquals(listOf(persistentListOf(RoomListRoomSummary("!r:matrix.org", "Design"))),
            out(16, RoomListRoomSummaryFactory(null, null), listOf(RoomSummary(room, LatestEventValue.None))))
        val withBob = RecentDirectRoom(RoomId("!dm"), MatrixUser(bob))
        // Tag 17 drops direct rooms whose user is in the given set, so the room with the first
        // user is dropped and withBob passes.
        assertEquals(listOf(withBob), out(17, linkedSetOf(alice), RecentDirectRoom(RoomId("!dm2"), MatrixUser(alice)), withBob))
        val joined = JoinedRustRoom(RoomId("!r:matrix.org"))
        val node = SecurityAndPrivacyFlowNode(joined)
        // The own power level of 50 is set before any emission.
        joined.baseRoom.ownPowerLevel = 50
        val space = room.copy(isSpace = true, joinRule = JoinRule.Invite)
        // Before any required levels are set, the invite-only space emits true.
        assertEquals(listOf(true), out(26, node, space))
        joined.baseRoom.requiredPowerLevels = mapOf("m.room.join_rules" to 100L)
        // Once join-rule changes require 100, above the own level of 50, the same space emits
        // false while the plain room still emits true.
        assertEquals(listOf(false, true), out(26, node, space, room))
        // processed holds the loading indicators already handled; each emitted set replaces it.
        val processed = Ref.ObjectRef<Set<TimelineItemLoadingIndicatorModel>>().apply { element = emptySet() }
        val paginated = mutableListOf<PaginationDirection>()
        val back = TimelineItemLoadingIndicatorModel(PaginationDirection.BACKWARDS, 1)
        val forward = TimelineItemLoadingIndicatorModel(PaginationDirection.FORWARDS, 2)
        // Trace: {back} pages backwards, and {back, forward} adds only forwards because back was
        // already handled. The empty set handles nothing, and the final {back} pages backwards
        // again because the empty set no longer held it.
        runBlocking { flowOf(setOf(back), setOf(back, forward), emptySet(), setOf(back)).collect(CallStageCollector(22, processed, mutableStateOf({ d: PaginationDirection -> paginated += d }))) }
        assertEquals(listOf(PaginationDirection.BACKWARDS, PaginationDirection.FORWARDS, PaginationDirection.BACKWARDS), paginated)
    }

    @Test
    fun sessionListsAreFilteredForTheirScreens() {
        val sessions = listOf(SessionData(alice, "Alice"), SessionData(bob, "Bob"))
        // Proxy client that answers getSessionId with the first user's id and returns null for
        // every other method.
        val client = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MatrixClient::class.java)) { _, m, _ ->
            if (m.name == "getSessionId") alice else null
        } as MatrixClient
        // Tag 24 removes the current session from the list, leaving only the second user's
        // session.
        assertEquals(listOf(listOf(SessionData(bob, "Bob"))), out(24, PreferencesRootPresenter(client), sessions))
        // Tag 27 forwards the session that matches the presenter's user id. The empty list emits
        // nothing, so exactly one value comes out.
        assertEquals(listOf(SessionData(bob, "Bob")), out(27, SignedOutPresenter(3, bob, null), sessions, emptyList<SessionData>()))
        // Tag 28 reports whether the presenter's user is in each list: true with both ids, false
        // with only the first.
        assertEquals(listOf(true, false), out(28, UserProfilePresenter(bob), listOf(alice, bob), listOf(alice)))
        // Tag 99 maps the session that matches the presenter's user into a MatrixUser with its
        // display name, so only one value comes from the two sessions.
        assertEquals(listOf(MatrixUser(alice, "Alice")), out(99, MediaGalleryPresenter(alice), sessions))
    }

    @Test
    fun presentersGetTheirStates() {
        // The login state starts as Loading; after null and then a success, it holds that success
        // wrapped in AsyncData.Success.
        val loginState = mutableStateOf<AsyncData<OAuthAction?>>(AsyncData.Loading)
        val login = LoginModePresenter(null, PinnedMessagesBannerItemFactory(CoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Default, Dispatchers.Unconfined)), null, null, 0)
        runBlocking { flowOf(null, OAuthAction.Success("https://x/cb")).collect(CallStageCollector(19, login, loginState)) }
        assertEquals(AsyncData.Success(OAuthAction.Success("https://x/cb")), loginState.value)
        // Tag 20 keeps only event items and maps each to a banner item with its id and text. The
        // resulting list is emitted once, wrapped in AsyncData.Success.
        assertEquals(listOf(AsyncData.Success(persistentListOf(PinnedMessagesBannerItem("\$1", "Hi")))),
            out(20, login, listOf(MatrixTimelineItem.Event("\$1", "Hi"), MatrixTimelineItem.Virtual)))
        // Tag 23 drops null entries before wrapping the rest in PollHistoryItems.
        assertEquals(listOf(PollHistoryItems(listOf("poll"))), out(23, PollHistoryPresenter(PollHistoryItemsFactory()), listOf(null, "poll")))
        val identity = produced<IdentityStateChange?>(null)
        // Tag 25 pairs the emitted identity state with the member's user id and writes it into the
        // produced state.
        runBlocking { flowOf(IdentityState.PinViolation).collect(CallStageCollector(25, identity, RoomMemberDetailsPresenter(bob))) }
        assertEquals(IdentityStateChange(bob, IdentityState.PinViolation), identity.value)
        val threads = produced<Any?>(null)
        // The three functions build the summary, the latest content and the time text; the last
        // combines the formatter mode with the timestamp.
        val presenter = ThreadsListPresenter({ "summary of $it" }, { c, _, _, _, _ -> c }, { t, mode, _ -> "$mode $t" })
        val root = ThreadListEvent("\$r", "@a", null, 10, "Root")
        // The latest event differs from the root only by its id, timestamp 20 and null content.
        val item = ThreadListItem(root, root.copy(eventId = "\$l", timestamp = 20, content = null))
        runBlocking { CallStageCollector(21, threads, presenter).emit(listOf(item)) }
        // The row takes its summary from the root content, null content from the latest event, and
        // its time text from timestamp 20 rather than the root's 10.
        assertEquals(persistentListOf(ThreadListRowItem(item, "summary of Root", null, "${DateFormatterMode.TimeOrDate} 20")), threads.value)
    }

    @Test
    fun lockTimerNavigationAndAnimation() {
        // Lock service with a 30 s grace period; only the config is supplied, and the other
        // dependencies are null.
        val lock = DefaultLockScreenService(LockScreenConfig(30.seconds), null, null, null, null, null, null)
        // A standard test dispatcher runs the timer only when its scheduler is advanced.
        val scope = TestScope(StandardTestDispatcher())
        // Emitting false, true, false starts the timer inside scope without running it yet.
        runBlocking { flowOf(false, true, false).collect(CallStageCollector(18, lock, scope)) }
        // After 29 s the grace period has not passed; 2 s more, 31 s in total, locks the app.
        scope.testScheduler.advanceTimeBy(29_000)
        assertEquals(false, lock.isLocked.value)
        scope.testScheduler.advanceTimeBy(2_000)
        assertEquals(true, lock.isLocked.value)
        val messages = Node()
        // Only NavTarget.Messages has a child node here, so keys for other targets find nothing.
        val parent = ParentNode().apply { children[NavTarget.Messages] = messages }
        // The outer coroutine suspends until tag 10 resumes cont with the node found for a
        // Messages key. The RoomDetails map comes first and does not resume it.
        val child = runBlocking {
            suspendCancellableCoroutine<Node?> { cont ->
                runBlocking { flowOf(mapOf(NavKey<NavTarget>(NavTarget.RoomDetails, 1) to 0), mapOf(NavKey<NavTarget>(NavTarget.Messages, 2) to 1), mapOf(NavKey<NavTarget>(NavTarget.Messages, 3) to 2)).collect(CallStageCollector(10, cont, parent)) }
            }
        }
        assertEquals(messages, child)
        val animatable = Animatable(Offset(1f, 2f), Offset.VectorConverter)
        // Tag 5 moves the animatable to each emitted offset, using the given scope, here the
        // runBlocking one.
        runBlocking { flowOf(Offset(9f, 2f)).collect(CallStageCollector(5, animatable, this)) }
        assertEquals(Offset(9f, 2f), animatable.value)
    }

    @Test
    fun closedCameraSetsControllerStateFromItsErrorCode() {
        // The session is shared, while each emission gets a fresh ObjectRef pointing at it.
        val session = CaptureSessionState(TestScope())
        // The controller starts with one tracked surface under key 1, which the closed state
        // clears.
        val controller = Camera2CameraController().apply { surfaceTracker.surfaces[1] = "preview" }
        val states = listOf(CameraError(3), CameraError(2), null).map { code ->
            runBlocking { CallStageCollector(2, Ref.ObjectRef<CaptureSessionState?>().apply { element = session }, controller).emit(CameraStateClosed(code)) }
            controller.controllerState
        }
        // Error code 3 leads to ERROR, code 2 to DISCONNECTED, and a null code to OFF.
        assertEquals(listOf(ControllerState.ERROR, ControllerState.DISCONNECTED, ControllerState.OFF), states)
        // The session ends CLOSED. The last error stays CameraError(2) because the later null code
        // does not overwrite it.
        assertEquals(CaptureSessionState.State.CLOSED to CameraError(2), session.state to controller.lastCameraError)
        assertEquals(emptyMap<Int, Any>(), controller.surfaceTracker.surfaces)
    }
}
