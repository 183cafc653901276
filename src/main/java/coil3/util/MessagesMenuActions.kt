package coil3.util

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import io.element.android.call.ui.ElementCallWindowKtExternalSyntheticLambda14
import io.element.android.features.roomcall.api.RoomCallState
import io.element.android.libraries.designsystem.components.PlainView

// The room screen's top bar actions, in their compiled form: the call button when a call can be
// started or joined, and the room's details.
fun MessagesMenuActions(
    scope: RowScope, isDm: Boolean, callState: RoomCallState, onJoinCallClick: (Any?) -> Unit, onRoomDetailsClick: () -> Unit,
    composer: Composer, changed: Int,
) = PlainView(
    composer, if (isDm) "Direct message" else "Room", null,
    buttons = when (callState) {
        is RoomCallState.OnGoing -> listOf("Join" to { onJoinCallClick(callState.isAudioOnly) })
        is RoomCallState.StandBy -> if (callState.canStartCall) listOf("Call" to { onJoinCallClick(false) }) else emptyList()
        RoomCallState.Unavailable -> emptyList()
    } + listOf("Details" to onRoomDetailsClick),
    restart = ElementCallWindowKtExternalSyntheticLambda14(scope, isDm, callState, onJoinCallClick, onRoomDetailsClick, changed, 6),
)
