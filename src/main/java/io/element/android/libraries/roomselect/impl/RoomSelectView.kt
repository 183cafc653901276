/*
 * Renders the room picker through Plain, titled "Select a room", showing the state's query and
 * offering a Cancel action bound to onDismiss. onSubmit reaches only the RichTextEditorLambda3,
 * which is built from the same arguments and 25.
 */
package io.element.android.libraries.roomselect.impl

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.libraries.designsystem.components.Plain
import io.element.android.wysiwyg.compose.RichTextEditorLambda3

class RoomSelectState(val query: String)

object RoomSelectViewKt {
    fun RoomSelectView(state: RoomSelectState, onDismiss: Function0<*>, onSubmit: Function1<*, *>, modifier: Modifier, composer: Composer, changed: Int) =
        Plain(composer, RichTextEditorLambda3(state, onDismiss, modifier, onSubmit, changed, 25), modifier, "Select a room", state.query, "Cancel" to onDismiss)
}
