package io.element.android.features.messages.impl.pinned.banner

import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.matrix.api.timeline.MatrixTimelineItem

/** A pinned message as the banner shows it. */
data class PinnedMessagesBannerItem(val eventId: String, val text: String)

/** Builds the banner's items from the pinned events; other timeline items give none. */
class PinnedMessagesBannerItemFactory(val transactionContext: CoroutineDispatchers) {
    fun buildItem(item: MatrixTimelineItem): PinnedMessagesBannerItem? =
        (item as? MatrixTimelineItem.Event)?.let { PinnedMessagesBannerItem(it.eventId, it.content.toString()) }
}
