// App views in the host class the shrinker put them in (under Coil's name).
package coil3.util

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import io.element.android.wysiwyg.compose.RichTextEditorLambda3
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.features.rolesandpermissions.impl.permissions.ChangeRoomPermissionsState
import io.element.android.libraries.designsystem.components.Plain
import io.element.android.libraries.textcomposer.ComposerModeViewLambda

object LifecyclesKt {
    @JvmStatic
    fun ChangeRoomPermissionsView(state: ChangeRoomPermissionsState, onDone: Function1<*, *>, modifier: Modifier, composer: Composer, changed: Int) =
        Plain(composer, ComposerModeViewLambda(state, onDone, modifier, changed, 1), modifier, "Permissions", state.section, "Done" to onDone)

    // The room name in a room preview, in the given style.
    fun RoomPreviewTitleAtom_6ib9kFg(title: String, modifier: Modifier, fontStyle: FontStyle, textStyle: TextStyle, composer: Composer, changed: Int, defaults: Int) =
        Plain(composer, RichTextEditorLambda3(title, modifier, fontStyle, textStyle, changed, defaults), modifier, title, null)
}
