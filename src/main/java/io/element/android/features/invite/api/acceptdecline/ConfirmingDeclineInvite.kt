package io.element.android.features.invite.api.acceptdecline

import io.element.android.features.invite.api.InviteData

/**
 * The decline that waits for the user's confirmation.
 */
data class ConfirmingDeclineInvite(
    val inviteData: InviteData,
    val blockUser: Boolean,
)
