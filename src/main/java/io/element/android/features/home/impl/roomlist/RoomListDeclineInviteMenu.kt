package io.element.android.features.home.impl.roomlist

import androidx.compose.runtime.Composer
import io.element.android.call.ui.ElementCallWindowKtExternalSyntheticLambda12
import io.element.android.features.home.impl.model.RoomListRoomSummary
import io.element.android.libraries.designsystem.components.PlainView

// The menu to decline an invite, in its compiled form: decline, or decline and block.
fun RoomListDeclineInviteMenu(
    menu: RoomListState.DeclineInviteMenu.Shown, canReportRoom: Boolean,
    onDeclineAndBlockClick: (Any?) -> Unit, eventSink: (Any?) -> Unit,
    composer: Composer, changed: Int,
) = PlainView(
    composer, "Decline invite", menu.roomSummary.name ?: menu.roomSummary.roomId,
    buttons = listOf(
        "Decline" to { eventSink(RoomListEvent.HideDeclineInviteMenu) },
        "Decline and block" to { onDeclineAndBlockClick(menu.roomSummary) },
    ),
    restart = ElementCallWindowKtExternalSyntheticLambda12(menu, canReportRoom, onDeclineAndBlockClick, eventSink, changed, 1),
)
