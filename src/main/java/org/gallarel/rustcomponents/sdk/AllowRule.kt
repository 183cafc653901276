package org.gallarel.rustcomponents.sdk

/** Who may join a restricted room. */
sealed class AllowRule {
    data class RoomMembership(val roomId: String) : AllowRule()

    data class Custom(val json: String) : AllowRule()
}
