/*
 * Builds the set-status screen and the emoji picker sheet by handing Plain a title, a body and any
 * labelled actions, each with a lambda that captures its arguments. EmojiText instead calls
 * PlainView with a restart callback. That callback re-invokes EmojiText with the same text, the
 * composer it is given, and changed with its lowest bit set.
 */
package io.element.android.features.preferences.impl.userstatus

import io.element.android.wysiwyg.compose.RichTextEditorLambda3
import io.element.android.libraries.emoji.impl.picker.DefaultEmojiPickerState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.features.messages.impl.link.ContentLambda
import io.element.android.libraries.designsystem.components.Plain
import io.element.android.libraries.emoji.impl.picker.DefaultEmojiPickerRenderer

class UserStatusState(val status: String)

object UserStatusViewKt {
    /**
     * The status text is the body and no action is passed, so the renderer reaches Plain only
     * through the lambda.
     */
    @JvmStatic
    fun UserStatusView(state: UserStatusState, renderer: DefaultEmojiPickerRenderer, modifier: Modifier, composer: Composer, changed: Int) =
        Plain(composer, ContentLambda(state, renderer, modifier, changed, 27), modifier, "Set status", state.status)

    /**
     * The body is the picker state's emojis. The only action is Close, bound to onDismiss, while
     * onEmojiSelect goes into the lambda alone.
     */
    @JvmStatic
    fun EmojiPickerBottomSheet(state: DefaultEmojiPickerState, renderer: DefaultEmojiPickerRenderer, onEmojiSelect: Function1<*, *>, onDismiss: Function0<*>, composer: Composer, changed: Int) =
        Plain(composer, RichTextEditorLambda3(state, renderer, onEmojiSelect, onDismiss, changed, 4), null, "Emojis", state.emojis, "Close" to onDismiss)

    /** A status's emoji, large. */
    fun EmojiText(text: String, composer: Composer, changed: Int): Unit =
        io.element.android.libraries.designsystem.components.PlainView(composer, text, restart = { c: Composer, _: Int -> EmojiText(text, c, changed or 1) })
}
