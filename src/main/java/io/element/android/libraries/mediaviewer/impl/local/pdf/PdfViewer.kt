package io.element.android.libraries.mediaviewer.impl.local.pdf

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.libraries.designsystem.components.Plain
import io.element.android.libraries.textcomposer.ComposerModeViewLambda

class PdfViewerState(val pageCount: Int)

object PdfViewerKt {
    @JvmStatic
    fun PdfViewer(state: PdfViewerState, onBackClick: Function0<*>, modifier: Modifier, composer: Composer, changed: Int) =
        Plain(composer, ComposerModeViewLambda(state, onBackClick, modifier, changed, 17), modifier, "PDF", "Pages: ${state.pageCount}", "Back" to onBackClick)
}
