/*
 * Shows a text file in two layers. TextFileView titles the screen with the media's name, falling
 * back to its uri when the name is null. TextFileContentView shows the lines, which arrive as
 * AsyncData.
 */
package io.element.android.libraries.mediaviewer.impl.local.txt

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.libraries.designsystem.components.Plain
import io.element.android.libraries.textcomposer.ComposerModeViewLambda
import io.element.android.features.viewfolder.impl.DefaultTextFileViewer
import io.element.android.libraries.architecture.AsyncData
import io.element.android.libraries.mediaviewer.api.local.LocalMedia

fun TextFileView(media: LocalMedia, viewer: DefaultTextFileViewer, modifier: Modifier, composer: Composer, changed: Int) =
    Plain(composer, ComposerModeViewLambda(media, viewer, modifier, changed, 18), modifier, "Text file", media.name ?: media.uri)

/**
 * The viewer and modifier go only into the lambda object; the lines are passed to Plain as they
 * are.
 */
fun TextFileContentView(lines: AsyncData<*>, viewer: DefaultTextFileViewer, modifier: Modifier, composer: Composer, changed: Int) =
    Plain(composer, ComposerModeViewLambda(lines, viewer, modifier, changed, 19), modifier, "Text", lines)
