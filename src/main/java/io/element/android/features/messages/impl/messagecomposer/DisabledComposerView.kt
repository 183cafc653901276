/*
 * Shows a fixed notice that messages cannot be sent in this room, with no text and no actions.
 */
package io.element.android.features.messages.impl.messagecomposer

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.features.joinroom.impl.JoinRoomViewLambda38
import io.element.android.libraries.designsystem.components.Plain

/**
 * Only the modifier and the changed flags reach the restart lambda.
 */
fun DisabledComposerView(modifier: Modifier, composer: Composer, changed: Int) =
    Plain(composer, JoinRoomViewLambda38(modifier, changed, 7), modifier, "You cannot send messages in this room", null)
