/*
 * Builds the invite screen by passing Plain the invite state's selected users as body, together
 * with a Back action.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package io.element.android.features.roomdetails.impl.invite

import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.libraries.designsystem.components.Plain
import io.element.android.wysiwyg.compose.RichTextEditorLambda3
import io.element.android.features.invitepeople.impl.DefaultInvitePeopleState

object RoomInviteMembersViewKt {
    /**
     * content is passed twice: it is captured in the lambda and also given to Plain's named
     * content parameter. The modifier likewise goes both ways.
     */
    fun RoomInviteMembersView(state: DefaultInvitePeopleState, onBackClick: Function0<*>, modifier: Modifier, content: ComposableLambdaImpl, composer: Composer, changed: Int) =
        Plain(composer, RichTextEditorLambda3(state, onBackClick, modifier, content, changed, 8), modifier, "Invite people", state.selectedUsers, "Back" to onBackClick, content = content)
}
