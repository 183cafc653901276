package io.element.android.libraries.matrix.ui.messages.sender

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.libraries.designsystem.components.Plain
import io.element.android.wysiwyg.compose.RichTextEditorLambda3
import io.element.android.libraries.matrix.api.timeline.item.event.ProfileDetails

/** Where a sender's name is shown. */
enum class SenderNameMode { Timeline, Reply, ActionList }

// The sender's display name when known, else their id.
fun SenderName(senderId: String, details: ProfileDetails, mode: SenderNameMode, modifier: Modifier, composer: Composer, changed: Int) =
    Plain(composer, RichTextEditorLambda3(senderId, details, mode, modifier, changed), modifier, (details as? ProfileDetails.Ready)?.displayName ?: senderId, null)
