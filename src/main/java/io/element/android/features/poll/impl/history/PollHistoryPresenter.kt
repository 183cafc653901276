package io.element.android.features.poll.impl.history

/** The polls of a room's history, in timeline order. */
data class PollHistoryItems(val polls: List<Any>)

class PollHistoryItemsFactory {
    fun create(timelineItems: List<Any?>) = PollHistoryItems(timelineItems.filterNotNull())
}

/** The room's poll history. */
class PollHistoryPresenter(val pollHistoryItemFactory: PollHistoryItemsFactory)
