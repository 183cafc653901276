package io.element.android.features.space.impl.root

import io.element.android.features.home.impl.search.SearchHistoryListItem

/** The space view's callback for a picked search-history item. */
class `SpaceViewKt$$ExternalSyntheticLambda5`(private val onItemClick: (SearchHistoryListItem) -> Unit) : (SearchHistoryListItem) -> Unit {
    override fun invoke(item: SearchHistoryListItem) = onItemClick(item)
}
