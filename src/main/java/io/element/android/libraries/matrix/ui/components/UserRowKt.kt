/*
 * Draws a space header and user rows through the design system's Plain and PlainView. Each
 * function passes the composer on and hands over a lambda that holds its own arguments.
 */
package io.element.android.libraries.matrix.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.call.ui.CallFailureLambda
import io.element.android.call.ui.CallTileLambda8
import io.element.android.libraries.designsystem.components.PlainView
import io.element.android.libraries.designsystem.components.avatar.AvatarData
import io.element.android.libraries.ui.common.nodes.EmptyViewLambda
import io.element.android.libraries.designsystem.components.Plain
import io.element.android.libraries.matrix.api.user.MatrixUser

// The user rows, in their compiled form.
object UserRowKt {
    /**
     * Shows the fixed text Space; only defaults, modifier and changed reach its lambda.
     */
    @JvmStatic
    fun SpaceHeaderRootView(defaults: Int, changed: Int, composer: Composer, modifier: Modifier) =
        PlainView(composer, "Space", modifier = modifier, restart = CallTileLambda8(defaults, modifier, changed, 8))

    /**
     * Shows the raw id with the fixed text Unknown user, and hands all its arguments to the
     * lambda.
     */
    @JvmStatic
    fun UnresolvedUserRow(
        avatarData: AvatarData, id: String, modifier: Modifier, showInviteAgain: Boolean,
        composer: Composer, changed: Int, defaults: Int,
    ) = PlainView(
        composer, id, "Unknown user", modifier,
        restart = CallFailureLambda(avatarData, id, modifier, showInviteAgain, changed, defaults),
    )

    /** The header of a user's screen: the display name, and the id under it. */
    @JvmStatic
    fun MatrixUserHeader(user: MatrixUser, modifier: Modifier, composer: Composer, changed: Int, defaults: Int) =
        Plain(composer, EmptyViewLambda(user, modifier, changed, defaults, 22), modifier, user.displayName ?: user.userId.value, user.userId.value)
}
