/*
 * Invite events; declining carries the invite, whether to block, and whether to confirm first.
 */
package io.element.android.features.invite.api.acceptdecline

import io.element.android.features.invite.api.InviteData

sealed interface AcceptDeclineInviteEvent {
    data class DeclineInvite(val invite: InviteData, val blockUser: Boolean, val shouldConfirm: Boolean) : AcceptDeclineInviteEvent
}
