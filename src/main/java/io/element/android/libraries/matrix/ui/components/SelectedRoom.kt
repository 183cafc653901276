package io.element.android.libraries.matrix.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.features.space.impl.root.SpaceViewLambda12
import io.element.android.libraries.designsystem.components.Plain
import io.element.android.libraries.matrix.ui.model.SelectRoomInfo

// A picked room; Remove hands it back.
fun SelectedRoom(room: SelectRoomInfo, onRemoveRoom: Function1<*, *>, modifier: Modifier, composer: Composer, changed: Int) =
    Plain(composer, SpaceViewLambda12(room, onRemoveRoom, modifier, changed, 19), modifier, room.name, null, "Remove" to { (onRemoveRoom as (Any?) -> Any?)(room) })
