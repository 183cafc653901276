/*
 * Declares how file lines are coloured and passes single lines and whole files to Plain. LineRow
 * numbers its lines from one, and FileContent joins all the lines with newlines.
 */
package io.element.android.features.viewfolder.impl.file

import io.element.android.wysiwyg.compose.RichTextEditorLambda3
import kotlinx.collections.immutable.ImmutableList
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.libraries.designsystem.components.Plain
import io.element.android.libraries.textcomposer.ComposerModeViewLambda

/** How the lines of a file are coloured. */
enum class ColorationMode { Logcat, RustLogs, None }

/**
 * Carries only the file's name, which ViewFileView passes as its body.
 */
class ViewFileState(val name: String)

object FileContentKt {
    @JvmStatic
    fun LineRow(lineIndex: Int, line: String, coloration: ColorationMode, toggleSelection: Function0<*>, composer: Composer, changed: Int) =
        Plain(composer, ComposerModeViewLambda(lineIndex, line, coloration, toggleSelection, 0), null, "Line ${lineIndex + 1}", line, "Select" to toggleSelection)

    /**
     * The body is all the lines joined by "\n", so ["a", "b"] gives "a\nb"; onLineClick goes only
     * into RichTextEditorLambda3.
     */
    fun FileContent(lines: ImmutableList<*>, coloration: ColorationMode, onLineClick: Function1<*, *>, modifier: Modifier, composer: Composer, changed: Int) =
        Plain(composer, RichTextEditorLambda3(lines, coloration, modifier, onLineClick, changed, 14), modifier, "Lines", lines.joinToString("\n"))
}
