package io.element.android.wysiwyg.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.libraries.designsystem.components.Plain

/** The rich-text editor's content. */
class RichTextEditorState(val html: String)

/** How the rich-text editor draws its text. */
class RichTextEditorStyle

// The editor drawn read-only, with its placeholder shown when it is empty.
fun PreviewEditor(state: RichTextEditorState, placeholder: String, modifier: Modifier, style: RichTextEditorStyle, composer: Composer, changed: Int) =
    Plain(composer, RichTextEditorLambda3(state, placeholder, modifier, style, changed, 0), modifier, "Editor", state.html.ifEmpty { placeholder })
