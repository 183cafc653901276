package uniffi.matrix_sdk_ui

/**
 * Two categories a room-list filter can select: group rooms and people.
 */
enum class RoomListFilterCategory {
    GROUP,
    PEOPLE,
}
