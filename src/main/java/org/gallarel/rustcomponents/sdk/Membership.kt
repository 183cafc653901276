/*
 * Five membership states; RoomInfo defaults to JOINED, and IncorrectRoomMembership reports
 * mismatches.
 */
package org.gallarel.rustcomponents.sdk

enum class Membership {
    INVITED,
    JOINED,
    LEFT,
    KNOCKED,
    BANNED,
}
