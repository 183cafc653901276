package io.element.android.libraries.textcomposer

import androidx.compose.runtime.Composer
import io.element.android.libraries.designsystem.components.PlainView

/** The text composer's composables in their compiled form. */
object TextComposerKt {
    @JvmStatic
    fun AddEmojiButton(onClick: () -> Unit, composer: Composer, changed: Int): Unit =
        PlainView(composer, "Reactions", buttons = listOf("Add emoji" to onClick)) { next: Any?, _: Any? ->
            AddEmojiButton(onClick, next as Composer, changed or 1)
        }
}
