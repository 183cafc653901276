package io.element.android.features.knockrequests.api

/** What the user may do with the knock requests of a room. */
data class KnockRequestPermissions(val canAccept: Boolean, val canDecline: Boolean, val canBan: Boolean) {
    companion object {
        /** Until the room's power levels are known, nothing is allowed. */
        val DEFAULT = KnockRequestPermissions(canAccept = false, canDecline = false, canBan = false)
    }
}
