package io.element.android.features.home.impl.components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.features.joinroom.impl.JoinRoomViewLambda38
import io.element.android.libraries.designsystem.components.Plain

/** A room row while the room list loads. */
fun RoomSummaryPlaceholderRow(modifier: Modifier, composer: Composer, changed: Int) =
    Plain(composer, JoinRoomViewLambda38(modifier, changed, 2), modifier, "Loading room…", null)
