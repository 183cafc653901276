package uniffi.matrix_sdk_ui

/**
 * Two read-receipt conditions a room-list filter can match: unread or read.
 */
enum class RoomListFilterReadReceipts {
    UNREAD,
    READ,
}
