package io.element.android.features.messages.impl.threads.list

import io.element.android.libraries.dateformatter.api.DateFormatterMode
import io.element.android.libraries.matrix.api.room.threads.ThreadListItem

/** A thread as the list shows it: its root and latest event summaries and the latest date. */
data class ThreadListRowItem(val thread: ThreadListItem, val rootEventSummary: String?, val latestEventSummary: String?, val formattedDate: String)

/** The one-line summary of a timeline item's content. */
fun interface MessageSummaryFormatter {
    fun format(content: Any?): String
}

/** Builds a timeline item's content from an event's content. */
fun interface TimelineItemContentFactory {
    fun create(content: Any, eventId: String, isOutgoing: Boolean, senderId: String, senderProfile: String?): Any?
}

fun interface DateFormatter {
    fun format(timestamp: Long, mode: DateFormatterMode, useRelative: Boolean): String
}

/** The threads of a room, as rows. */
class ThreadsListPresenter(
    val messageSummaryFormatter: MessageSummaryFormatter,
    val timelineItemContentFactory: TimelineItemContentFactory,
    val dateFormatter: DateFormatter,
)
