package io.element.android.libraries.matrix.api.room.threads

/** An event of a thread: its content (none when it cannot be shown), id, sender and time. */
data class ThreadListEvent(
    val eventId: String,
    val senderId: String,
    val senderProfile: String?,
    val timestamp: Long,
    val content: Any?,
)

/** A thread of a room: its root event and the latest reply, if any. */
data class ThreadListItem(val rootEvent: ThreadListEvent, val latestEvent: ThreadListEvent?)
