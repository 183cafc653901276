/*
 * Renders the add-rooms screen listing the selected rooms.
 */
package io.element.android.features.space.impl.addroom

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.libraries.designsystem.components.Plain
import io.element.android.wysiwyg.compose.RichTextEditorLambda3

class AddRoomToSpaceState(val selectedRooms: List<String>)

object AddRoomToSpaceViewKt {
    /**
     * onRoomsAdded goes only to the restart lambda; Back calls onBackClick.
     */
    fun AddRoomToSpaceView(state: AddRoomToSpaceState, onBackClick: Function0<*>, onRoomsAdded: Function0<*>, modifier: Modifier, composer: Composer, changed: Int) =
        Plain(composer, RichTextEditorLambda3(state, onBackClick, modifier, onRoomsAdded, changed, 12), modifier, "Add rooms", state.selectedRooms, "Back" to onBackClick)
}
