/*
 * Passes the folder view to Plain, titled "Folder", with the state's path as the body and a Back
 * button.
 */
package io.element.android.features.viewfolder.impl.folder

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.libraries.designsystem.components.Plain
import io.element.android.wysiwyg.compose.RichTextEditorLambda3

/**
 * Holds the path of the folder being shown.
 */
class ViewFolderState(val path: String)

object ViewFolderViewKt {
    /**
     * onNavigateTo goes only into RichTextEditorLambda3, and only Back gets a button.
     */
    fun ViewFolderView(state: ViewFolderState, onNavigateTo: Function1<*, *>, onBackClick: Function0<*>, modifier: Modifier, composer: Composer, changed: Int) =
        Plain(composer, RichTextEditorLambda3(state, onNavigateTo, modifier, onBackClick, changed, 15), modifier, "Folder", state.path, "Back" to onBackClick)
}
