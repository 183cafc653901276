package io.element.android.features.home.impl.roomlist

import androidx.compose.runtime.Composer
import io.element.android.call.ui.ElementCallWindowKtExternalSyntheticLambda14
import io.element.android.libraries.designsystem.components.PlainView

// A room's context menu, in its compiled form: its settings and leaving it.
fun RoomListContextMenu(
    menu: RoomListState.ContextMenu.Shown, canReportRoom: Boolean,
    eventSink: (Any?) -> Unit, onRoomSettingsClick: (Any?) -> Unit, onReportRoomClick: (Any?) -> Unit,
    composer: Composer, changed: Int,
) = PlainView(
    composer, menu.roomName ?: menu.roomId, null,
    buttons = listOf("Settings" to { onRoomSettingsClick(menu.roomId) }, "Leave room" to { eventSink(menu) }) +
        if (canReportRoom) listOf("Report room" to { onReportRoomClick(menu.roomId) }) else emptyList(),
    restart = ElementCallWindowKtExternalSyntheticLambda14(menu, canReportRoom, eventSink, onRoomSettingsClick, onReportRoomClick, changed, 4),
)
