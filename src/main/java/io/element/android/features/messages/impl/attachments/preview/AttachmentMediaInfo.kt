/*
 * Renders the attachment preview and its bottom actions through Plain. Each call hands Plain the
 * composer, a restart lambda holding the function's own arguments, the modifier, a title and the
 * state's file name.
 */
package io.element.android.features.messages.impl.attachments.preview

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.features.messages.impl.link.ContentLambda
import io.element.android.libraries.designsystem.components.Plain
import io.element.android.libraries.mediaviewer.impl.local.DefaultLocalMediaRenderer

class AttachmentsPreviewState(val fileName: String)

/**
 * Offers one labelled action, Send, which runs onSendClick.
 */
fun AttachmentsPreviewBottomActions(state: AttachmentsPreviewState, onSendClick: Function0<*>, modifier: Modifier, composer: Composer, changed: Int) =
    Plain(composer, ContentLambda(state, onSendClick, modifier, changed, 7), modifier, "Caption", state.fileName, "Send" to onSendClick)

/**
 * Shows only the file name, with no actions; renderer reaches just the restart lambda.
 */
fun AttachmentsPreviewView(state: AttachmentsPreviewState, renderer: DefaultLocalMediaRenderer, modifier: Modifier, composer: Composer, changed: Int, defaults: Int) =
    Plain(composer, ContentLambda(state, renderer, modifier, changed, defaults), modifier, "Attachment", state.fileName)
