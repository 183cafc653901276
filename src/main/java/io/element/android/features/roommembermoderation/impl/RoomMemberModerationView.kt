/*
 * Renders the member moderation screen: a fixed title over the pending action text, with no
 * buttons.
 */
package io.element.android.features.roommembermoderation.impl

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.libraries.designsystem.components.Plain
import io.element.android.libraries.ui.common.nodes.EmptyViewLambda

/** The pending kick, ban or unban of a member. */
class InternalRoomMemberModerationState(val pendingAction: String)

/**
 * The restart lambda captures the same changed mask, state and modifier that Plain receives.
 */
fun RoomMemberAsyncActions(state: InternalRoomMemberModerationState, modifier: Modifier, composer: Composer, changed: Int) =
    Plain(composer, EmptyViewLambda(changed, 7, state, modifier), modifier, "Member moderation", state.pendingAction)
