/*
 * Renders the composer's attachments sheet through Plain, showing the draft text of the composer
 * state with two labelled actions.
 */
package io.element.android.features.messages.impl.messagecomposer

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.appnav.root.RootViewLambda
import io.element.android.libraries.designsystem.components.Plain

object ComposerEmojiPickerKt {
    /**
     * Location runs onSendLocationClick and Close runs onDismiss; every argument also goes into
     * the restart lambda so the sheet can be drawn again.
     */
    fun AttachmentsBottomSheet(state: MessageComposerState, onDismiss: Function0<*>, onSendLocationClick: Function0<*>, modifier: Modifier, composer: Composer, changed: Int) =
        Plain(composer, RootViewLambda(state = state, action = onDismiss, otherAction = onSendLocationClick, modifier = modifier, changedFlags = changed, id = 20), modifier, "Attachments", state.text, "Location" to onSendLocationClick, "Close" to onDismiss)
}
