package io.element.android.features.space.impl.root

import androidx.compose.runtime.Composer
import io.element.android.libraries.architecture.AsyncAction
import io.element.android.libraries.designsystem.components.Plain
import io.element.android.wysiwyg.compose.RichTextEditorLambda3

object SpaceViewKt {
    // The bar shown while rooms are selected for removal: their count and the Remove button.
    fun RemoveRoomsActionView(title: String, action: AsyncAction<*>, selectedCount: Int, onRemoveClick: Function0<*>, onCancelClick: Function0<*>, composer: Composer, changed: Int) =
        Plain(composer, RichTextEditorLambda3(title, action, selectedCount, onRemoveClick, onCancelClick, changed), null, title, "Selected: $selectedCount",
            "Remove" to onRemoveClick, "Cancel" to onCancelClick)
}
