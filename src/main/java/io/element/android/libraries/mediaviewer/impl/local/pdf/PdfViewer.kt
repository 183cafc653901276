/*
 * Gathers three PDF composables. Each passes Plain a lambda object holding its arguments, a title
 * and the values to show.
 */
package io.element.android.libraries.mediaviewer.impl.local.pdf

import io.element.android.wysiwyg.compose.RichTextEditorLambda3
import io.element.android.libraries.mediaviewer.api.local.LocalMedia
import io.element.android.libraries.mediaviewer.impl.local.LocalMediaViewState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.libraries.designsystem.components.Plain
import io.element.android.libraries.textcomposer.ComposerModeViewLambda
import io.element.android.libraries.ui.common.nodes.EmptyViewLambda
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.collections.immutable.ImmutableList

/**
 * pageCount is shown as a number, so 3 pages gives "Pages: 3".
 */
class PdfViewerState(val pageCount: Int)

/**
 * PdfViewer and PdfPagesContentView are JvmStatic. MediaPdfView is not, so Java callers reach it
 * through INSTANCE.
 */
object PdfViewerKt {
    @JvmStatic
    fun PdfViewer(state: PdfViewerState, onBackClick: Function0<*>, modifier: Modifier, composer: Composer, changed: Int) =
        Plain(composer, ComposerModeViewLambda(state, onBackClick, modifier, changed, 17), modifier, "PDF", "Pages: ${state.pageCount}", "Back" to onBackClick)

    /**
     * Shows the media's name, falling back to its uri when the name is null. The zoom flag is
     * shown as text, so a default state reads "Zoomed: false".
     */
    fun MediaPdfView(state: LocalMediaViewState, media: LocalMedia, onClick: Function0<*>, modifier: Modifier, composer: Composer, changed: Int) =
        Plain(composer, RichTextEditorLambda3(state, media, modifier, onClick, changed, 23), modifier, media.name ?: media.uri, "Zoomed: ${state.isZoomed}", "Open" to onClick)

    @JvmStatic
    fun PdfPagesContentView(pages: ImmutableList<*>, listState: LazyListState, composer: Composer, changed: Int) =
        Plain(composer, EmptyViewLambda(pages, listState, changed), null, "PDF pages", pages)
}
