package io.element.android.libraries.matrix.api.room

import io.element.android.libraries.matrix.api.room.join.JoinRule

/** What the user may change in a room's security and privacy settings. */
data class SecurityAndPrivacyPermissions(
    val canChangeJoinRule: Boolean,
    val canChangeHistoryVisibility: Boolean,
    val canChangeEncryption: Boolean,
    val canChangeRoomAddress: Boolean,
) {
    /** A space has no history or encryption settings; a room address matters only to a public room. */
    fun hasAny(isSpace: Boolean, joinRule: JoinRule?) = canChangeJoinRule ||
        !isSpace && (canChangeHistoryVisibility || canChangeEncryption) ||
        joinRule == JoinRule.Public && canChangeRoomAddress
}

/** The user's power level in a room against the levels its state events require (50 unless set). */
class RoomPermissions(private val ownPowerLevel: Long, private val required: Map<String, Long> = emptyMap()) : AutoCloseable {
    private fun can(eventType: String) = ownPowerLevel >= (required[eventType] ?: 50L)

    fun securityAndPrivacyPermissions() = SecurityAndPrivacyPermissions(
        can("m.room.join_rules"), can("m.room.history_visibility"), can("m.room.encryption"), can("m.room.canonical_alias"),
    )

    override fun close() = Unit
}
