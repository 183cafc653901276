package io.element.android.features.invite.api

/**
 * The invite to a room that the user may accept or decline.
 */
data class InviteData(
    val roomId: String,
    val roomName: String,
    val isDm: Boolean,
)
