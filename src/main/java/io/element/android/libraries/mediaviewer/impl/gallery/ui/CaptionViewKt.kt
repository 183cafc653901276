package io.element.android.libraries.mediaviewer.impl.gallery.ui

import androidx.compose.runtime.Composer
import io.element.android.libraries.designsystem.components.PlainView

/** The media caption's composables in their compiled form. */
object CaptionViewKt {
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
}
