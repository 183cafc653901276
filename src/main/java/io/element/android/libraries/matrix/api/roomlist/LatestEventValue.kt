/*
 * Models a room's latest event as none, a local event, a remote event or an invite; RoomSummary
 * pairs it with RoomInfo.
 */
package io.element.android.libraries.matrix.api.roomlist

public sealed interface LatestEventValue {
    public data object None : LatestEventValue
    public data class Local(val timestamp: Long, val content: Any?, val senderId: String, val senderProfile: Any?, val isSending: Boolean) : LatestEventValue
    public data class Remote(val timestamp: Long, val content: Any?, val senderId: String, val senderProfile: Any?, val isOwn: Boolean) : LatestEventValue
    /**
     * Either inviter field may be null.
     */
    public data class RoomInvite(val inviterProfile: Any?, val inviterId: String?) : LatestEventValue
}
