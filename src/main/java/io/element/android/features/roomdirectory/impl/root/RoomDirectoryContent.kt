/*
 * Builds a room directory result row and the results area, both through Plain.
 */
package io.element.android.features.roomdirectory.impl.root

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.features.space.impl.root.SpaceViewLambda12
import io.element.android.libraries.designsystem.components.Plain
import io.element.android.features.roomdirectory.api.RoomDescription

/**
 * The title is the room's name, or its ID as text when the name is null; Join is the single
 * action.
 */
fun RoomDirectoryRoomRow(room: RoomDescription, onClick: Function0<*>, modifier: Modifier, composer: Composer, changed: Int) =
    Plain(composer, SpaceViewLambda12(room, onClick, modifier, changed, 4), modifier, room.name ?: room.roomId.toString(), null, "Join" to onClick)

/**
 * The query is the body and no action is passed; onResultClick reaches only the lambda.
 */
fun RoomDirectoryContent(state: RoomDirectoryState, onResultClick: Function1<*, *>, modifier: Modifier, composer: Composer, changed: Int) =
    Plain(composer, SpaceViewLambda12(state, onResultClick, modifier, changed, 5), modifier, "Results", state.query)
