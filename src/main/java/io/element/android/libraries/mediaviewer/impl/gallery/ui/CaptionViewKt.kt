/*
 * Draws the caption's upload buttons, the file list item and the video info row through PlainView
 * and Plain. The Suppress line lets this file name the Compose runtime's internal
 * ComposableLambdaImpl and expose it as a public parameter type. Each button hands PlainView a
 * lambda that calls the same function again. It passes the Composer the lambda receives, cast from
 * Any?, and changed with its lowest bit set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package io.element.android.libraries.mediaviewer.impl.gallery.ui

import androidx.compose.ui.Modifier
import androidx.compose.runtime.internal.ComposableLambdaImpl
import io.element.android.libraries.designsystem.components.Plain
import io.element.android.libraries.matrix.ui.media.contentvalidation.ContentValidationValue
import io.element.android.wysiwyg.compose.RichTextEditorLambda3
import androidx.compose.runtime.Composer
import io.element.android.libraries.designsystem.components.PlainView
import io.element.android.libraries.ui.common.nodes.EmptyViewLambda
import io.element.android.libraries.mediaviewer.impl.model.MediaItem

/** The media caption's composables in their compiled form. */
object CaptionViewKt {
    /**
     * JvmStatic makes the marked functions static on the JVM class, so Java callers skip INSTANCE.
     * GalleryFileListItem lacks it and is reached through INSTANCE.
     */
    @JvmStatic
    fun PauseButton(onClick: () -> Unit, composer: Composer, changed: Int): Unit =
        PlainView(composer, "Upload", buttons = listOf("Pause" to onClick)) { next: Any?, _: Any? ->
            PauseButton(onClick, next as Composer, changed or 1)
        }

    @JvmStatic
    fun RetryButton(onClick: () -> Unit, composer: Composer, changed: Int): Unit =
        PlainView(composer, "Upload failed", buttons = listOf("Retry" to onClick)) { next: Any?, _: Any? ->
            RetryButton(onClick, next as Composer, changed or 1)
        }

    /**
     * content goes to Plain twice: inside the lambda object and as the named content argument.
     */
    fun GalleryFileListItem(validation: ContentValidationValue, name: String, modifier: Modifier, content: ComposableLambdaImpl, composer: Composer, changed: Int) =
        Plain(composer, RichTextEditorLambda3(validation, name, modifier, content, changed, 22), modifier, name, validation, content = content)

    /**
     * The duration may be null and is passed on as it is.
     */
    @JvmStatic
    fun VideoInfoRow(video: MediaItem.Video, modifier: Modifier, composer: Composer, changed: Int) =
        Plain(composer, EmptyViewLambda(changed, 23, video, modifier), modifier, video.name, video.duration)
}
