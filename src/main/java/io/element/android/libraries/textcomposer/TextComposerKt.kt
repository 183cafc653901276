package io.element.android.libraries.textcomposer

import io.element.android.wysiwyg.compose.RichTextEditorLambda3
import androidx.compose.ui.Modifier
import io.element.android.libraries.designsystem.components.Plain
import io.element.android.libraries.designsystem.components.PlainEffect
import io.element.android.libraries.textcomposer.model.MessageComposerMode
import androidx.compose.runtime.Composer
import io.element.android.libraries.designsystem.components.PlainView
import io.element.android.libraries.ui.common.nodes.EmptyViewLambda

/** The text composer's composables in their compiled form. */
object TextComposerKt {
    @JvmStatic
    fun AddEmojiButton(onClick: () -> Unit, composer: Composer, changed: Int): Unit =
        PlainView(composer, "Reactions", buttons = listOf("Add emoji" to onClick)) { next: Any?, _: Any? ->
            AddEmojiButton(onClick, next as Composer, changed or 1)
        }

    /** The header of a reply or an edit, with a button to go back to a plain message. */
    @JvmStatic
    fun ComposerModeView(mode: MessageComposerMode.Special, onResetComposerMode: Function0<*>, modifier: Modifier, composer: Composer, changed: Int) =
        Plain(composer, ComposerModeViewLambda(mode, onResetComposerMode, modifier, changed, 0), modifier, "Composer mode", mode.text, "Cancel" to onResetComposerMode)

    /** Hands [key] to [callback] when it enters the composition or changes, and calls [onDispose] when it leaves. */
    @JvmStatic
    fun SoftKeyboardEffect(key: Any?, onDispose: Function0<*>, callback: Function1<Any?, *>, composer: Composer, changed: Int) =
        PlainEffect(composer, ComposerModeViewLambda(key, onDispose, callback, changed, 20), key, { onDispose() }) { callback(key) }

    /** The dialog to change a link's address; saving hands on the address typed, which starts from the link. */
    fun EditLinkDialog(link: String, onRemove: Function0<*>, onSave: Function1<*, *>, onDismiss: Function0<*>, composer: Composer, changed: Int) =
        Plain(composer, RichTextEditorLambda3(link, onRemove, onSave, onDismiss, changed), null, "Edit link", link, "Save" to onSave, "Remove" to onRemove, "Cancel" to onDismiss,
            fields = listOf("Address" to link))

    /** The dialog to add a link with its text; creating hands on the text and the address typed. */
    @JvmStatic
    fun CreateLinkWithTextDialog(onDismiss: Function0<*>, onSubmit: Function2<Any?, Any?, *>, composer: Composer, changed: Int) =
        Plain(composer, EmptyViewLambda(onDismiss, onSubmit, changed), null, "Create link", null, "Create" to onSubmit, "Cancel" to onDismiss,
            fields = listOf("Text" to "", "Address" to ""))
}
