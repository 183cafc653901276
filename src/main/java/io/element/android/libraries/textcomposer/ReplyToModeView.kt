package io.element.android.libraries.textcomposer

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.call.ui.ElementCallWindowKtExternalSyntheticLambda12
import io.element.android.libraries.designsystem.components.PlainView
import io.element.android.libraries.matrix.ui.messages.reply.InReplyToDetails

// The composer's reply mode, in its compiled form: the message replied to and the button to stop.
fun ReplyToModeView(
    replyToDetails: InReplyToDetails, hideImage: Boolean, onResetComposerMode: () -> Unit, modifier: Modifier,
    composer: Composer, changed: Int,
) = PlainView(
    composer, "Replying to ${replyToDetails.senderName}", replyToDetails.text, modifier,
    listOf("Cancel" to onResetComposerMode),
    restart = ElementCallWindowKtExternalSyntheticLambda12(replyToDetails, hideImage, onResetComposerMode, modifier, changed, 4),
)
