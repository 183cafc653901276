package io.element.android.libraries.mediaviewer.impl.viewer

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import io.element.android.libraries.designsystem.components.Plain
import io.element.android.libraries.matrix.api.timeline.Timeline
import io.element.android.wysiwyg.compose.RichTextEditorLambda3

class MediaViewerPresenter {
    // The snackbar that tells there is nothing more to show in [direction].
    fun NoMoreItemsSnackBarDisplayer(page: MutableIntState, items: State<*>, direction: Timeline.PaginationDirection, composer: Composer, changed: Int) =
        Plain(composer, RichTextEditorLambda3(this, page, items, direction, changed, 24), null, "No more items", direction)
    /** Assisted factory: creates a MediaViewerPresenter through the merged delegate factory. */
    interface Factory {
        class Impl(val delegateFactory: Any) : Factory
    }
}
