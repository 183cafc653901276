/*
 * Packs many small screen callbacks into one invokable class. Each instance stores a case number
 * and two captured values, and invoke casts those values back to the types that case expects
 * before acting. Callers must pair each case number with values of exactly the matching types, or
 * the cast in invoke throws ClassCastException. Most cases forward a captured value or event to a
 * captured sink and return Unit; cases 1, 3 and 11 return true, and case 25 returns a found list
 * item or null. Nothing is kept between calls beyond the two captured values, so an instance can
 * be invoked any number of times.
 */
package io.element.android.call.ui

import android.content.Context
import android.content.Intent
import android.media.projection.MediaProjectionManager

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager

import coil3.decode.DecodeUtils

import io.element.android.call.api.ElementCallController
import io.element.android.call.api.ElementCallSnapshot
import io.element.android.call.api.audio.CallAudioDevice
import io.element.android.call.api.audio.CallAudioDeviceType
import io.element.android.call.api.rtc.MatrixRtcReactionKind
import io.element.android.features.call.impl.notifications.CallNotificationData
import io.element.android.features.call.impl.pip.PictureInPictureState
import io.element.android.features.createroom.impl.configureroom.ConfigureRoomEvent
import io.element.android.features.createroom.impl.configureroom.ConfigureRoomState
import io.element.android.features.createroom.impl.configureroom.JoinRuleItem
import io.element.android.features.home.impl.HomeNavigationBarItem
import io.element.android.features.home.impl.filters.RoomListFilter
import io.element.android.features.home.impl.roomlist.RoomListEvent
import io.element.android.features.home.impl.roomlist.RoomListState
import io.element.android.features.invite.api.acceptdecline.AcceptDeclineInviteEvent
import io.element.android.features.invite.api.acceptdecline.AcceptDeclineInviteState
import io.element.android.features.invite.api.acceptdecline.ConfirmingDeclineInvite
import io.element.android.features.invite.impl.declineandblock.DeclineAndBlockEvent
import io.element.android.features.invite.impl.declineandblock.DeclineAndBlockState
import io.element.android.features.joinroom.impl.JoinAuthorisationStatus
import io.element.android.features.location.api.ShowLocationMode
import io.element.android.features.location.impl.show.LocationShareItem
import io.element.android.features.lockscreen.impl.unlock.keypad.PinKeypadModel
import io.element.android.features.login.impl.changeserver.ChangeServerEvent
import io.element.android.features.login.impl.error.ChangeServerError
import io.element.android.features.space.impl.root.SpacePresenter
import io.element.android.libraries.matrix.api.spaces.SpaceRoom

import kotlin.jvm.internal.Ref
import io.element.android.features.call.impl.ui.handleBack

import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.Job

import timber.log.Timber

/**
 * Zero-argument callbacks shared by several screens; [classId] selects the behaviour and
 * [first] / [second] hold the captured values.
 */
class CallStageLambda1(
    val classId: Int,
    val first: Any?,
    val second: Any?,
) : () -> Any? {

    /**
     * Fixes the case number at 28 and stores the context as first and the event sink as second,
     * the order in which case 28 casts them back.
     */
    constructor(
        context: Context,
        pro: ChangeServerError.NeedElementPro,
        function: (ChangeServerEvent) -> Unit,
    ) : this(28, context, function)

    /**
     * The arguments are swapped on the way in, so the screen state becomes second and the other
     * value first. Cases 0, 7, 11 and 12 read the state from second and the other value from
     * first.
     */
    constructor(state: ElementCallScreenState, other: Any?, classId: Int) : this(classId, other, state)

    /**
     * Casts to function types only check the arity after erasure, so a captured lambda with the
     * wrong parameter type fails at the call, not at the cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (classId) {
            // The tap is forwarded only while the shared flag is false. Any code that sets the
            // flag to true therefore suppresses the stage tap event.
            0 -> {
                val ref = first as BooleanRef
                val state = second as ElementCallScreenState
                if (!ref.value) {
                    state.eventSink(StageChromeEvent.TapStage)
                }
                Unit
            }
            // Returns true rather than Unit, so a caller that reads the result can treat the move
            // as handled.
            1 -> {
                val function = first as (SmallCallEvent) -> Unit
                val corner = second as ElementCallOwnTileCorner
                function(SmallCallEvent.MoveOwnTile(corner))
                true
            }
            // Copies the slot's fullscreen flag into the shared mutable state. Composables that
            // read that state are recomposed when the value changes.
            2 -> {
                val slot = first as TileSlot
                (second as MutableState<Boolean>).value = slot.isFullscreen
                Unit
            }
            3 -> {
                val function = first as (ElementCallScreenEvent) -> Unit
                val data = second as CallTileData
                function(ElementCallScreenEvent.ToggleFullscreen(data.tileId))
                true
            }
            4 -> {
                val controller = first as ElementCallController
                val snapshot = second as ElementCallSnapshot
                // The tap flips the microphone: a muted one is enabled, a live one is muted.
                controller.setMicrophoneEnabled(snapshot.isMicrophoneMuted)
                Unit
            }
            5 -> {
                // Sets the shared flag and then asks the controller to maximise. Both steps run on
                // every invoke, even when the call is already maximised.
                val controller = first as ElementCallController
                (second as MutableState<Boolean>).value = true
                controller.setMaximized(true)
                Unit
            }
            6 -> {
                (first as (MatrixRtcReactionKind) -> Unit)(second as MatrixRtcReactionKind)
                Unit
            }
            7 -> {
                val state = second as ElementCallScreenState
                val showAudioDeviceDialog = first as MutableState<Boolean>
                val audioDevices = state.audioDevices
                val selectedAudioDevice = state.selectedAudioDevice
                // With exactly an earpiece and a speaker, switch straight to the other one;
                // otherwise let the user pick from the dialog.
                val otherDevice = audioDevices
                    .takeIf { devices ->
                        devices.size == 2 && devices.all {
                            it.type == CallAudioDeviceType.EARPIECE || it.type == CallAudioDeviceType.SPEAKER
                        }
                    }
                    ?.firstOrNull { it != selectedAudioDevice }
                // For example, with devices [earpiece, speaker] and the earpiece selected, the
                // speaker is sent. With [earpiece, bluetooth], or with three devices, otherDevice
                // is null and the dialog opens instead. If nothing is selected, the first of the
                // pair is chosen.
                if (otherDevice != null) {
                    state.eventSink(ElementCallScreenEvent.SelectAudioDevice(otherDevice))
                } else {
                    showAudioDeviceDialog.value = true
                }
                Unit
            }
            8 -> {
                (first as (Any?) -> Unit)(second)
                Unit
            }
            9 -> {
                val context = first as Context
                val launcher = second as ManagedActivityResultLauncher<Intent, *>
                // The service is looked up by name, and the safe cast gives null when it is absent
                // or of another type. The capture intent's result arrives in the launcher's own
                // callback, not here.
                val manager = context.getSystemService("media_projection") as? MediaProjectionManager
                if (manager == null) {
                    Timber.w("ElementCall: no MediaProjectionManager, cannot share the screen")
                } else {
                    launcher.launch(manager.createScreenCaptureIntent())
                }
                Unit
            }
            10 -> {
                val permissions = first as CallPermissions
                val function = second as () -> Unit
                // The refused-camera dialog is dismissed before the follow-up callback runs, so
                // that callback sees it already closed.
                permissions.dismissCameraRefusedDialog()
                function()
                Unit
            }
            // Sends the same event as case 12 but takes a bare tile id and returns true instead of
            // Unit.
            11 -> {
                val state = second as ElementCallScreenState
                val tileId = first as String
                state.eventSink(ElementCallScreenEvent.ToggleFullscreen(tileId))
                true
            }
            12 -> {
                val state = second as ElementCallScreenState
                val data = first as CallTileData
                state.eventSink(ElementCallScreenEvent.ToggleFullscreen(data.tileId))
                Unit
            }
            13 -> {
                // The final argument is always true for this case, whatever the state holds.
                handleBack(first as PictureInPictureState, second as MutableState<*>, true)
                Unit
            }
            14 -> {
                (first as (CallNotificationData) -> Unit)(second as CallNotificationData)
                Unit
            }
            15 -> {
                (first as (JoinRuleItem) -> Unit)(second as JoinRuleItem)
                Unit
            }
            16 -> {
                val focusManager = first as FocusManager
                val state = second as ConfigureRoomState
                // Focus is cleared before the create event is sent, so the focused field gives up
                // focus before the room is created.
                focusManager.clearFocus()
                state.eventSink(ConfigureRoomEvent.CreateRoom)
                Unit
            }
            17 -> {
                (first as (SpaceRoom) -> Unit)(second as SpaceRoom)
                Unit
            }
            18 -> {
                (first as (HomeNavigationBarItem) -> Unit)(second as HomeNavigationBarItem)
                Unit
            }
            19 -> {
                (first as (RoomListFilter) -> Unit)(second as RoomListFilter)
                Unit
            }
            20 -> {
                // The two events are sent in order: the menu is hidden first, then the invite from
                // the shown menu is declined with false as the second argument.
                val function = first as (RoomListEvent) -> Unit
                val shown = second as RoomListState.DeclineInviteMenu.Shown
                function(RoomListEvent.HideDeclineInviteMenu)
                function(RoomListEvent.DeclineInvite(shown.roomSummary, false))
                Unit
            }
            21 -> {
                val state = first as AcceptDeclineInviteState
                val invite = second as ConfirmingDeclineInvite
                // The block choice is taken from the confirming state, while the last argument is
                // always false here.
                state.eventSink(AcceptDeclineInviteEvent.DeclineInvite(invite.inviteData, invite.blockUser, false))
                Unit
            }
            22 -> {
                val focusManager = first as FocusManager
                val state = second as DeclineAndBlockState
                // Passing true forces focus to clear even where a focused node would otherwise
                // keep it, and the decline event follows.
                focusManager.clearFocus(true)
                state.eventSink(DeclineAndBlockEvent.Decline)
                Unit
            }
            23 -> {
                (first as (Any?) -> Unit)((second as JoinAuthorisationStatus.IsInvited).inviteData)
                Unit
            }
            24 -> {
                // Both references are read at invoke time, so this cancels whichever jobs they
                // hold then. A null element is skipped, so invoking this case before any job
                // starts does nothing.
                val firstJob = first as Ref.ObjectRef<Job?>
                val secondJob = second as Ref.ObjectRef<Job?>
                firstJob.element?.cancel(null)
                secondJob.element?.cancel(null)
                Unit
            }
            25 -> {
                val presenter = first as SpacePresenter
                // A null mode falls into the else branch and throws NoWhenBranchMatchedException.
                // An empty list yields null in both modes, as does a live share with no item from
                // the sender.
                val items = second as State<ImmutableList<LocationShareItem>>
                // The item to focus: the only one for a static share, the sender's one when live.
                when (val mode = presenter.spaceRoomList as ShowLocationMode?) {
                    is ShowLocationMode.Static -> items.value.firstOrNull()
                    is ShowLocationMode.Live -> items.value.firstOrNull { it.userId == mode.senderId }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            26 -> {
                (first as (PinKeypadModel) -> Unit)(second as PinKeypadModel)
                Unit
            }
            27 -> {
                val function = first as () -> Unit
                val eventSink = second as (ChangeServerEvent) -> Unit
                // The captured callback runs first, and then the error is cleared through the
                // event sink.
                function()
                eventSink(ChangeServerEvent.ClearError)
                Unit
            }
            28 -> {
                val context = first as Context
                val eventSink = second as (ChangeServerEvent) -> Unit
                // The error is cleared only after the call returns. If the call throws, ClearError
                // is never sent.
                DecodeUtils.openGooglePlay(context)
                eventSink(ChangeServerEvent.ClearError)
                Unit
            }
            else -> {
                // Reached for any case number not listed above, including negative ones. Both
                // captured values must be zero-argument functions, and they run first then second.
                val function = first as () -> Unit
                val otherFunction = second as () -> Unit
                function()
                otherFunction()
                Unit
            }
        }
    }
}
