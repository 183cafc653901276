/*
 * Sealed failure type, so one catch of RoomListException handles every case. Each subclass passes
 * one string on as the exception message, except InputCannotBeApplied, which passes an empty one,
 * and IncorrectRoomMembership, which passes the actual membership's name.
 */
package org.gallarel.rustcomponents.sdk

/** A failure of the room list service. */
sealed class RoomListException(message: String) : Exception(message) {
    class SlidingSync(val error: String) : RoomListException(error)

    class UnknownList(val listName: String) : RoomListException(listName)

    class InputCannotBeApplied : RoomListException("")

    class RoomNotFound(val roomName: String) : RoomListException(roomName)

    class InvalidRoomId(val error: String) : RoomListException(error)

    class EventCache(val error: String) : RoomListException(error)

    class IncorrectRoomMembership(val expected: List<Membership>, val actual: Membership) : RoomListException("$actual")
}
