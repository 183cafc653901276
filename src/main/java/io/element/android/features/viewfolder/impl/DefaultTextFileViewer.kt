package io.element.android.features.viewfolder.impl

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.libraries.designsystem.components.Plain
import io.element.android.libraries.textcomposer.ComposerModeViewLambda
import kotlinx.collections.immutable.ImmutableList

/** Built by the app graph from its dependencies; shows the lines of a text file. */
class DefaultTextFileViewer(clipboardHelper: Any?, toastHelper: Any?) {
    fun Render(lines: ImmutableList<*>, modifier: Modifier, composer: Composer, changed: Int) =
        Plain(composer, ComposerModeViewLambda(this, lines, modifier, changed, 9), modifier, "File content", lines.joinToString("\n"))
}
