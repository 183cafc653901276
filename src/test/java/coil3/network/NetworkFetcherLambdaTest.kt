/*
 * Drives the single dispatching lambda `NetworkFetcherLambda`, whose last constructor argument
 * picks the behaviour it runs against its receiver. The tests use ids 0 (a suspend network fetch),
 * 1 (camera graph commands), 8 (table invalidation), 10, 11, 13, 14 and 15 (call labels, tags and
 * intents) and 16 to 28 (flow-node navigation callbacks). Each test builds a real receiver,
 * invokes the lambda with one argument and checks the visible effect on that receiver: bytes
 * returned, requests cleared, observers notified, activities started or back-stack targets pushed.
 * Robolectric supplies the application, activity and pending-intent shadows that the call and
 * navigation cases inspect.
 */
package coil3.network

import android.app.PendingIntent
import androidx.camera.camera2.pipe.graph.GraphCommand
import androidx.camera.camera2.pipe.graph.GraphLoop
import androidx.room.InvalidationTracker
import androidx.room.Observer
import com.bumble.appyx.navmodel.backstack.operation.BackStackState
import com.bumble.appyx.navmodel.backstack.operation.push
import com.sun.net.httpserver.HttpServer
import io.element.android.appnav.LoggedInFlowNode
import io.element.android.call.api.rtc.MatrixRtcMembershipFormat
import io.element.android.call.api.rtc.MatrixRtcVideoCodec
import io.element.android.call.ui.ElementCallTestTags
import io.element.android.features.call.impl.DefaultElementCallEntryPoint
import io.element.android.features.call.impl.notifications.CallNotificationData
import io.element.android.features.call.impl.ui.ElementCallActivity
import io.element.android.features.call.impl.ui.IncomingCallActivity
import io.element.android.features.createroom.impl.CreateRoomFlowNode
import io.element.android.features.home.impl.HomeFlowNode
import io.element.android.features.home.impl.model.RoomListRoomSummary
import io.element.android.features.invite.api.InviteData
import io.element.android.features.licenses.impl.DependenciesFlowNode
import io.element.android.features.licenses.impl.model.DependencyLicenseItem
import io.element.android.features.linknewdevice.impl.LinkNewDeviceFlowNode
import io.element.android.features.linknewdevice.impl.screens.root.LinkDeviceType
import io.element.android.features.login.impl.LoginFlowNode
import io.element.android.features.login.impl.screens.classic.ClassicFlowNode
import io.element.android.libraries.matrix.api.auth.OAuthDetails
import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.api.core.UserId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import okhttp3.OkHttpClient
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

@RunWith(RobolectricTestRunner::class)
class NetworkFetcherLambdaTest {
    /**
     * Only the receiver and the id vary between tests. The arity of 1 and the fixed owner, name
     * and signature arguments stay the same, so the id alone selects which body runs.
     */
    private fun lambda(id: Int, receiver: Any?) = NetworkFetcherLambda(1, receiver, Any::class.java, "f", "f()V", 0, id)

    @Test
    fun `the fetch call reads the URL's bytes through the network client`() {
        // Port 0 makes the OS pick a free port, so the URL below must read the bound port back
        // from `server.address`. The handler declares a length of 3 and writes exactly those three
        // bytes.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/a.png") { it.sendResponseHeaders(200, 3); it.responseBody.use { body -> body.write(byteArrayOf(1, 2, 3)) } }
            start()
        }
        try {
            // The client is supplied through a factory lambda, so the fetcher creates its
            // `OkHttpClient` only when the fetch runs.
            val fetcher = NetworkFetcher("http://127.0.0.1:${server.address.port}/a.png") { OkHttpClient() }
            // Id 0 is a suspend body. `suspendCoroutineUninterceptedOrReturn` hands the current
            // continuation to the lambda as its one argument, and the bytes come back either
            // directly or through a later resumption. `runBlocking` waits in both cases.
            val bytes = runBlocking { suspendCoroutineUninterceptedOrReturn<Any?> { lambda(0, fetcher)(it) } }
            assertArrayEquals(byteArrayOf(1, 2, 3), bytes as ByteArray)
        } finally {
            // This runs in `finally`, so the server is stopped with no grace delay even when the
            // fetch or the assertion fails.
            server.stop(0)
        }
    }

    @Test
    fun `camera graph commands abort the capture requests and shut the request processor down`() {
        // An unconfined scope runs any launched work at once on the calling thread, so the effects
        // are visible right after the call. One pending request is seeded so that clearing it can
        // be observed.
        val loop = GraphLoop(CoroutineScope(Dispatchers.Unconfined)).apply { pendingRequests += "capture" }
        var shutDown = false
        // The lambda gets both a capture command and a request-processor command whose callback
        // records that shutdown ran. The assertion needs both effects from the one call.
        lambda(1, loop)(listOf(GraphCommand.Capture, GraphCommand.RequestProcessor { shutDown = true }))
        assertTrue(loop.pendingRequests.isEmpty() && shutDown)
    }

    @Test
    fun `a table change notifies the observers of that table`() {
        // Table indices follow this list order: "push" is 0 and "rooms" is 1.
        val tracker = InvalidationTracker(listOf("push", "rooms"))
        val seen = mutableListOf<Set<String>>()
        tracker.addObserver(object : Observer(arrayOf("rooms")) {
            override fun onInvalidated(tables: Set<String>) { seen += tables }
        })
        // Id 8 takes a set of table indices. {0} maps to "push", which the observer does not
        // watch, so it stays silent. {1} maps to "rooms" and notifies it once with {"rooms"}. That
        // is why `seen` ends with exactly one entry.
        lambda(8, tracker)(setOf(0))
        lambda(8, tracker)(setOf(1))
        assertEquals(listOf(setOf("rooms")), seen)
    }

    @Test
    fun `the back stack stashes on push and drops the replaced target`() {
        val createRoom = CreateRoomFlowNode()
        // Root is pushed first so there is an existing entry whose state can change when the new
        // target arrives.
        createRoom.backstack.push(CreateRoomFlowNode.NavTarget.Root)
        // Id 16 runs through the flow node's callback wrapper. The room id it gets becomes the
        // `AddPeople` target, and pushing that target stashes Root.
        lambda(16, CreateRoomFlowNode.ResolveCallback1(createRoom))(RoomId("!new"))
        val states = createRoom.backstack.state.value.map { it.key.navTarget to it.targetState }
        assertEquals(listOf(CreateRoomFlowNode.NavTarget.Root to BackStackState.STASHED, CreateRoomFlowNode.NavTarget.AddPeople(RoomId("!new")) to BackStackState.ACTIVE), states)
    }

    @Test
    fun `developer option labels and test tags`() {
        val format = MatrixRtcMembershipFormat.entries.first()
        // Id 10 looks the format up in the receiver map, so the label is whatever the map holds
        // for that key.
        assertEquals("MSC", lambda(10, mapOf(format to "MSC"))(format))
        // Ids 11 and 13 build a test tag from a fixed prefix plus the lowercased enum name. For an
        // entry named `ABC`, the tag would end in `_abc`.
        assertEquals("element_call_developer_options_membership_format_${format.name.lowercase()}", lambda(11, ElementCallTestTags)(format))
        val codec = MatrixRtcVideoCodec.entries.first()
        assertEquals("element_call_developer_options_video_codec_${codec.name.lowercase()}", lambda(13, ElementCallTestTags)(codec))
    }

    @Test
    fun `an incoming call starts the call screen, and the call screen has its pending intent`() {
        val app = RuntimeEnvironment.getApplication()
        // The entry point gets the application context and nulls for its other dependencies.
        // Starting the call screen needs only the context here.
        val activity = IncomingCallActivity().apply { elementCallEntryPoint = DefaultElementCallEntryPoint(app, null, null, null, null) }
        // Id 14 turns the notification data into an activity start. Robolectric records the start
        // rather than launching it, and `nextStartedActivity` reads back that recorded intent.
        lambda(14, activity)(CallNotificationData("@me:s", "!r", true))
        val started = shadowOf(app).nextStartedActivity
        assertEquals(ElementCallActivity::class.java.name, started.component!!.className)
        assertEquals("!r", started.getStringExtra("roomId"))
        // Id 15 is called on the activity's companion with a context and returns a
        // `PendingIntent`. The shadow exposes the intent it wraps, so its target class can be
        // checked.
        val pending = lambda(15, ElementCallActivity.Companion)(app) as PendingIntent
        assertEquals(ElementCallActivity::class.java.name, shadowOf(pending).savedIntent.component!!.className)
    }

    @Test
    fun `navigation callbacks push their targets`() {
        val home = HomeFlowNode()
        // Ids 18, 19 and 20 each push one target onto the home back stack, which already holds
        // Root. The expected list below is therefore Root followed by the three pushes in call
        // order.
        lambda(18, home)(RoomId("!a"))
        // The summary's id fills both the room and the invite fields of `InviteData`, and its DM
        // flag is carried over as `true`.
        lambda(19, home)(RoomListRoomSummary("!b", null, isDm = true))
        lambda(20, home)(RoomId("!c"))
        assertEquals(
            listOf(HomeFlowNode.NavTarget.Root, HomeFlowNode.NavTarget.ReportRoom(RoomId("!a")), HomeFlowNode.NavTarget.DeclineInviteAndBlockUser(InviteData("!b", "!b", true)),
                HomeFlowNode.NavTarget.SelectNewOwnersWhenLeavingRoom(RoomId("!c"))),
            home.backstack.navTargets,
        )
        val sessions = mutableListOf<UserId>()
        // The callback records each user id it receives, so id 21 is checked by what reaches this
        // list.
        val loggedIn = LoggedInFlowNode { sessions += it }
        lambda(21, LoggedInFlowNode.ResolveCallback2(loggedIn))(UserId("@b:s"))
        assertEquals(listOf(UserId("@b:s")), sessions)
        // Id 22 dispatches its push through `Dispatchers.Main`. Replacing Main with `Unconfined`
        // runs that push on this thread before the call returns. `resetMain` in `finally` restores
        // Main even if the call throws, so later tests do not inherit the replacement.
        Dispatchers.setMain(Dispatchers.Unconfined)
        try {
            lambda(22, LoggedInFlowNode.ResolveCallback2(loggedIn))(RoomId("!r"))
        } finally {
            Dispatchers.resetMain()
        }
        assertEquals(LoggedInFlowNode.NavTarget.Room(RoomId("!r")), loggedIn.backstack.navTargets.last())
        val licenses = DependenciesFlowNode()
        lambda(23, DependenciesFlowNode.ResolveCallback1(licenses))(DependencyLicenseItem("okio", "Apache-2.0"))
        assertEquals(DependenciesFlowNode.NavTarget.LicenseDetails(DependencyLicenseItem("okio", "Apache-2.0")), licenses.backstack.navTargets.last())
        // The device-unlock callback holder is reachable from the node through its entry point,
        // which is where id 24 stores its result.
        val link = LinkNewDeviceFlowNode(LinkNewDeviceFlowNode.DeviceUnlockEntryPoint(LinkNewDeviceFlowNode.DeviceUnlockCallbackHolder()))
        lambda(24, LinkNewDeviceFlowNode.ResolveCallback1(link))(LinkDeviceType.Desktop)
        // Id 24 puts a callback carrying the chosen device type into the holder's state flow. The
        // value is non-null after the call.
        assertEquals(LinkDeviceType.Desktop, link.deviceUnlockEntryPoint.deviceUnlockCallbackHolder._deviceUnlockCallback.value!!.deviceType)
        val login = LoginFlowNode()
        val details = OAuthDetails("https://auth")
        lambda(25, LoginFlowNode.ResolveCallback4(login))(details)
        // Id 26 acts through a classic-login node that wraps the login node's own callback. It
        // therefore pushes a second `OAuthView` onto the same login back stack.
        lambda(26, ClassicFlowNode.ResolveCallback1(ClassicFlowNode(LoginFlowNode.ResolveCallback4(login))))(details)
        // Id 28 branches on its boolean: `true` pushes `ChooseAccountProvider`, and `false` pushes
        // `ConfirmAccountProvider(false)`.
        lambda(28, LoginFlowNode.ResolveCallback2(login))(true)
        lambda(28, LoginFlowNode.ResolveCallback2(login))(false)
        assertEquals(
            listOf(LoginFlowNode.NavTarget.Root, LoginFlowNode.NavTarget.OAuthView(details), LoginFlowNode.NavTarget.OAuthView(details),
                LoginFlowNode.NavTarget.ChooseAccountProvider, LoginFlowNode.NavTarget.ConfirmAccountProvider(false)),
            login.backstack.navTargets,
        )
    }
}
