/*
 * The moderation screen and its media section both print the state's one flag inside a sentence.
 * For example, false gives "Hide invite avatars: false". The screen adds Back and Blocked users
 * actions. The section is drawn inside a ColumnScope and takes no modifier.
 */
package io.element.android.features.preferences.impl.moderation

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.libraries.designsystem.components.Plain
import io.element.android.wysiwyg.compose.RichTextEditorLambda3
import io.element.android.libraries.ui.common.nodes.EmptyViewLambda
import androidx.compose.foundation.layout.ColumnScope

class ModerationAndSafetyState(val hideInviteAvatars: Boolean)

object ModerationAndSafetyViewKt {
    /**
     * RichTextEditorLambda3 receives onBlockedUsersClick after the modifier, an order different
     * from the parameter list.
     */
    @JvmStatic
    fun ModerationAndSafetyView(state: ModerationAndSafetyState, onBackClick: Function0<*>, onBlockedUsersClick: Function0<*>, modifier: Modifier, composer: Composer, changed: Int) =
        Plain(composer, RichTextEditorLambda3(state, onBackClick, modifier, onBlockedUsersClick, changed, 1), modifier, "Moderation and safety",
            "Hide invite avatars: ${state.hideInviteAvatars}", "Back" to onBackClick, "Blocked users" to onBlockedUsersClick)

    /**
     * The caller's ColumnScope is passed to EmptyViewLambda with 5. Plain gets null in place of a
     * modifier.
     */
    @JvmStatic
    fun MediaSection(scope: ColumnScope, state: ModerationAndSafetyState, composer: Composer, changed: Int) =
        Plain(composer, EmptyViewLambda(changed, 5, scope, state), null, "Media", "Hide avatars in invites: ${state.hideInviteAvatars}")
}
