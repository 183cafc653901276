/*
 * Builds the explore-rooms screen through Plain, with the query as body.
 */
package io.element.android.features.roomdirectory.impl.root

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.libraries.designsystem.components.Plain
import io.element.android.wysiwyg.compose.RichTextEditorLambda3

object RoomDirectoryViewKt {
    /**
     * Back is the only action; onResultClick reaches Plain only through the lambda.
     */
    fun RoomDirectoryView(state: RoomDirectoryState, onResultClick: Function1<*, *>, onBackClick: Function0<*>, modifier: Modifier, composer: Composer, changed: Int) =
        Plain(composer, RichTextEditorLambda3(state, onResultClick, modifier, onBackClick, changed, 9), modifier, "Explore rooms", state.query, "Back" to onBackClick)
}
