/*
 * Draws the invite-people screen as plain views, either an error view titled with a fixed message
 * or a content view that lists the selected users in one line.
 */
package io.element.android.features.invitepeople.impl

import androidx.compose.runtime.Composer
import io.element.android.call.ui.CallTileLambda2
import io.element.android.libraries.designsystem.components.PlainView

// The invite-people screen's parts, in their compiled form.
object InvitePeopleViewKt {
    /**
     * The error's message may be null; it is handed on as is.
     */
    fun InvitePeopleViewError(error: Throwable, composer: Composer, changed: Int) =
        PlainView(composer, "Something went wrong", error.message, restart = CallTileLambda2(error, changed))

    /**
     * The selected users are joined with the default ", " separator, so ["a", "b"] shows "a, b"
     * and an empty list shows nothing.
     */
    fun InvitePeopleContentView(state: DefaultInvitePeopleState, composer: Composer, changed: Int) =
        PlainView(composer, "Invite people", state.selectedUsers.joinToString(), restart = CallTileLambda2(state, changed))
}
