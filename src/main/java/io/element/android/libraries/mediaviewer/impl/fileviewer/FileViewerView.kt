/*
 * Draws the file viewer screen. FileViewerView passes Plain the composer, a lambda object holding
 * all its own arguments, the modifier, a "File" title, the state's name and a Back action bound to
 * onBackClick.
 */
package io.element.android.libraries.mediaviewer.impl.fileviewer

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.libraries.designsystem.components.Plain
import io.element.android.wysiwyg.compose.RichTextEditorLambda3
import io.element.android.features.viewfolder.impl.DefaultTextFileViewer

class FileViewerState(val name: String)

object FileViewerViewKt {
    fun FileViewerView(state: FileViewerState, viewer: DefaultTextFileViewer, onBackClick: Function0<*>, modifier: Modifier, composer: Composer, changed: Int) =
        Plain(composer, RichTextEditorLambda3(state, viewer, modifier, onBackClick, changed, 21), modifier, "File", state.name, "Back" to onBackClick)
}
