// App views in the host class the shrinker put them in (under Jsoup's name; Jsoup is not on the class path).
package org.jsoup.helper

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.libraries.designsystem.components.Plain
import io.element.android.wysiwyg.compose.RichTextEditorLambda3
import io.element.android.features.preferences.impl.notifications.edit.EditDefaultNotificationSettingState
import io.element.android.libraries.ui.common.nodes.EmptyViewLambda
import androidx.compose.ui.text.AnnotatedString

object Validate {
    @JvmStatic
    fun EditDefaultNotificationSettingView(state: EditDefaultNotificationSettingState, onOpenRoom: Function1<*, *>, onBackClick: Function0<*>, modifier: Modifier, composer: Composer, changed: Int) =
        Plain(composer, RichTextEditorLambda3(state, onOpenRoom, modifier, onBackClick, changed, 2), modifier, "Default notifications", state.mode, "Back" to onBackClick)

    /** One item of a numbered list: its number and its text. */
    @JvmStatic
    fun NumberedListMolecule(index: Int, text: AnnotatedString, modifier: Modifier, composer: Composer, changed: Int) =
        Plain(composer, EmptyViewLambda(index, text, modifier, changed), modifier, "$index.", text.text)
}
