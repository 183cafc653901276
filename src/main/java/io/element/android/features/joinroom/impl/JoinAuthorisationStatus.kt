/*
 * The user's right to join a room; IsInvited carries the invite's data.
 */
package io.element.android.features.joinroom.impl

import io.element.android.features.invite.api.InviteData

sealed interface JoinAuthorisationStatus {
    data class IsInvited(val inviteData: InviteData) : JoinAuthorisationStatus
}
