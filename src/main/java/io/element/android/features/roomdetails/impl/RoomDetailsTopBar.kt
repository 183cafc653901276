package io.element.android.features.roomdetails.impl

import androidx.compose.runtime.Composer
import io.element.android.libraries.designsystem.components.Plain

class RoomDetailsState(val roomName: String, val canEdit: Boolean)

// The room details' top bar: Back, and Edit when the user may edit the room.
fun RoomDetailsTopBar(onBackClick: Function0<*>, onActionClick: Function1<*, *>, showEdit: Boolean, composer: Composer, changed: Int) =
    Plain(composer, null, null, "Room info", null, "Back" to onBackClick, *(if (showEdit) arrayOf("Edit" to onActionClick) else emptyArray()))
