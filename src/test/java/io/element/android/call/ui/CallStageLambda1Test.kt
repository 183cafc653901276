/*
 * Exercises the many constructor shapes of CallStageLambda1. Each instance is built from state
 * objects, callbacks and an integer, then called with no arguments. It is judged by what lands in
 * the shared events list, in a mutable state, in a DefaultElementCallController or in
 * Robolectric's started-activity record. Fakes and event sinks all append to events, so each
 * ordered assertion depends on the order of calls inside its test. JUnit builds a fresh instance
 * per test, so events starts empty every time.
 */
package io.element.android.call.ui

import io.element.android.features.location.api.Location
import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import io.element.android.call.api.ElementCallSnapshot
import io.element.android.call.api.audio.CallAudioDevice
import io.element.android.call.api.audio.CallAudioDeviceType
import io.element.android.call.api.rtc.MatrixRtcTileId
import io.element.android.call.api.rtc.MatrixRtcTileKind
import io.element.android.call.impl.DefaultElementCallController
import io.element.android.features.call.impl.pip.PictureInPictureEvents
import io.element.android.features.call.impl.pip.PictureInPictureState
import io.element.android.features.createroom.impl.configureroom.ConfigureRoomEvent
import io.element.android.features.createroom.impl.configureroom.ConfigureRoomState
import io.element.android.features.home.impl.model.RoomListRoomSummary
import io.element.android.features.home.impl.roomlist.RoomListEvent
import io.element.android.features.home.impl.roomlist.RoomListState
import io.element.android.features.invite.api.InviteData
import io.element.android.features.invite.api.acceptdecline.AcceptDeclineInviteEvent
import io.element.android.features.invite.api.acceptdecline.AcceptDeclineInviteState
import io.element.android.features.invite.api.acceptdecline.ConfirmingDeclineInvite
import io.element.android.features.invite.impl.declineandblock.DeclineAndBlockEvent
import io.element.android.features.invite.impl.declineandblock.DeclineAndBlockState
import io.element.android.features.joinroom.impl.JoinAuthorisationStatus
import io.element.android.features.location.api.ShowLocationMode
import io.element.android.features.location.impl.show.LocationShareItem
import io.element.android.features.login.impl.changeserver.ChangeServerEvent
import io.element.android.features.login.impl.error.ChangeServerError
import io.element.android.features.space.impl.root.SpacePresenter
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import kotlin.jvm.internal.Ref

@RunWith(RobolectricTestRunner::class)
class CallStageLambda1Test {
    /**
     * Typed Any? so that unrelated event types, strings and plain values can share one ordered
     * list.
     */
    private val events = mutableListOf<Any?>()
    private val tile = CallTileData("t1", MatrixRtcTileId(MatrixRtcTileKind.PERSON, "@a"))
    private val earpiece = CallAudioDevice("ear", CallAudioDeviceType.EARPIECE)
    private val speaker = CallAudioDevice("spk", CallAudioDeviceType.SPEAKER)
    /**
     * Focus fake that records each clearFocus call as "clear:" plus its force flag, so the
     * expected lists show both the call and where it came in the order.
     */
    private val focus = object : FocusManager {
        override fun clearFocus(force: Boolean) { events += "clear:$force" }
        override fun moveFocus(focusDirection: FocusDirection) = false
    }

    /**
     * Builds a screen state whose sink appends to events, with earpiece always selected; the
     * devices given decide what the audio-route call with kind 7 does.
     */
    private fun state(vararg devices: CallAudioDevice) =
        ElementCallScreenState(audioDevices = persistentListOf(*devices), selectedAudioDevice = earpiece, eventSink = { events += it })

    @Test
    fun stageCallbacksSendTheirEvents() {
        // Only the first call, made while the ref is true, sends TapStage. The expected list holds
        // a single TapStage, so the call after the ref turns false sends nothing.
        val ref = BooleanRef(true)
        CallStageLambda1(state(), ref, 0)()
        ref.value = false
        CallStageLambda1(state(), ref, 0)()
        // Returns true and sends MoveOwnTile carrying the corner it was built with.
        assertEquals(true, CallStageLambda1(1, { e: SmallCallEvent -> events += e }, ElementCallOwnTileCorner.TOP_END)())
        // Three routes to ToggleFullscreen follow: the tile handed to a callback, a bare id with
        // kind 11, and a tile through the state sink with kind 12. Together they give t1, t2, t1
        // in the expected list.
        assertEquals(true, CallStageLambda1(3, { e: ElementCallScreenEvent -> events += e }, tile)())
        assertEquals(true, CallStageLambda1(state(), "t2", 11)())
        CallStageLambda1(state(), tile, 12)()
        val fullscreen = mutableStateOf(false)
        // TileSlot(true) flips the fullscreen state to true and sends nothing to events.
        CallStageLambda1(2, TileSlot(true), fullscreen)()
        assertEquals(true, fullscreen.value)
        assertEquals(
            listOf(
                StageChromeEvent.TapStage,
                SmallCallEvent.MoveOwnTile(ElementCallOwnTileCorner.TOP_END),
                ElementCallScreenEvent.ToggleFullscreen("t1"),
                ElementCallScreenEvent.ToggleFullscreen("t2"),
                ElementCallScreenEvent.ToggleFullscreen("t1"),
            ),
            events,
        )
    }

    @Test
    fun controlsDriveTheCallAndTheAudioRoute() {
        val controller = DefaultElementCallController()
        // The snapshot says muted and the controller ends with the microphone enabled, so the call
        // sets the opposite of the snapshot's mute flag.
        CallStageLambda1(4, controller, ElementCallSnapshot(isMicrophoneMuted = true))()
        assertEquals(true, controller.isMicrophoneEnabled.value)
        val maximised = mutableStateOf(false)
        // Sets the local maximised state and the controller's isMaximized together; the assertion
        // needs both to be true.
        CallStageLambda1(5, controller, maximised)()
        assertTrue(maximised.value && controller.isMaximized.value)
        val dialog = mutableStateOf(false)
        // With two devices and earpiece selected, the call picks speaker directly, and events
        // holds only that SelectAudioDevice.
        CallStageLambda1(state(earpiece, speaker), dialog, 7)()
        assertEquals(listOf<Any?>(ElementCallScreenEvent.SelectAudioDevice(speaker)), events)
        // Adding a third device makes the same call set the dialog state to true instead.
        CallStageLambda1(state(earpiece, speaker, CallAudioDevice("bt", CallAudioDeviceType.BLUETOOTH)), dialog, 7)()
        assertTrue(dialog.value)
        val permissions = CallPermissions().apply { isCameraRefusedDialogShown = true }
        // The callback reads the flag after the call, and events ends with false, so kind 10
        // clears isCameraRefusedDialogShown before running its callback.
        CallStageLambda1(10, permissions, { events += permissions.isCameraRefusedDialogShown })()
        assertEquals(false, events.last())
    }

    @Test
    fun backGoesToPictureInPictureOrAsksToLeave() {
        val leaving = mutableStateOf(false)
        // With the first PictureInPictureState argument true, back sends EnterPictureInPicture.
        // With false it sends nothing, since events holds one item, and leaving ends true.
        CallStageLambda1(13, PictureInPictureState(true) { events += it }, leaving)()
        CallStageLambda1(13, PictureInPictureState(false) { events += it }, leaving)()
        assertEquals(listOf<Any?>(PictureInPictureEvents.EnterPictureInPicture), events)
        assertTrue(leaving.value)
    }

    @Test
    fun screenSharingAsksForCaptureConsent() {
        val context: Context = RuntimeEnvironment.getApplication()
        // The launcher fake records what it is launched with. Exactly one Intent shows that the
        // call builds one request from the context and launches it once.
        CallStageLambda1(9, context, ManagedActivityResultLauncher<Intent, Any?> { events += it })()
        assertTrue(events.single() is Intent)
    }

    @Test
    fun otherScreensCallbacks() {
        val invite = InviteData("!r", "Room", false)
        // Each call below appends in turn. Kind 8 hands its value to the callback. Kinds 16 and 22
        // clear focus (force false, then true) before sending their event. Kind 20 hides the menu
        // before declining with false, and kind 21 forwards the confirming invite with an added
        // false. Kind 23 passes the invite out of IsInvited, kind 27 runs retry and then
        // ClearError, and 99 runs its two callbacks first to second.
        CallStageLambda1(8, { v: Any? -> events += v }, "picked")()
        CallStageLambda1(16, focus, ConfigureRoomState { events += it })()
        val summary = RoomListRoomSummary("!r", "Room")
        CallStageLambda1(20, { e: RoomListEvent -> events += e }, RoomListState.DeclineInviteMenu.Shown(summary))()
        CallStageLambda1(21, AcceptDeclineInviteState { events += it }, ConfirmingDeclineInvite(invite, true))()
        CallStageLambda1(22, focus, DeclineAndBlockState { events += it })()
        CallStageLambda1(23, { v: Any? -> events += v }, JoinAuthorisationStatus.IsInvited(invite))()
        CallStageLambda1(27, { events += "retry" }, { e: ChangeServerEvent -> events += e })()
        CallStageLambda1(99, { events += "a" }, { events += "b" })()
        assertEquals(
            listOf(
                "picked", "clear:false", ConfigureRoomEvent.CreateRoom,
                RoomListEvent.HideDeclineInviteMenu, RoomListEvent.DeclineInvite(summary, false),
                AcceptDeclineInviteEvent.DeclineInvite(invite, true, false),
                "clear:true", DeclineAndBlockEvent.Decline, invite, "retry", ChangeServerEvent.ClearError, "a", "b",
            ),
            events,
        )
    }

    @Test
    fun storePageOpensThenErrorClears() {
        val context: Context = RuntimeEnvironment.getApplication()
        // One call both starts an ACTION_VIEW activity, read back through the application's
        // shadow, and sends ClearError to the callback.
        CallStageLambda1(context, ChangeServerError.NeedElementPro(), { e: ChangeServerEvent -> events += e })()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(listOf<Any?>(ChangeServerEvent.ClearError), events)
    }

    @Test
    fun jobsCancelAndLocationItemIsPicked() {
        val a = Ref.ObjectRef<Job?>().apply { element = Job() }
        val b = Ref.ObjectRef<Job?>()
        // Kind 24 cancels the job held by the first ref, while the second ref holds null.
        CallStageLambda1(24, a, b)()
        assertTrue(a.element!!.isCancelled)
        val items = mutableStateOf(persistentListOf(LocationShareItem("@a", Location(0.0, 0.0)), LocationShareItem("@b", Location(0.0, 0.0))))
        // Kind 25 returns the picked item: Static mode gives the first item, and Live mode naming
        // the second item's id gives that item.
        assertEquals(LocationShareItem("@a", Location(0.0, 0.0)), CallStageLambda1(25, SpacePresenter(ShowLocationMode.Static), items)())
        assertEquals(LocationShareItem("@b", Location(0.0, 0.0)), CallStageLambda1(25, SpacePresenter(ShowLocationMode.Live("@b")), items)())
    }
}
