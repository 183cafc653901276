package io.element.android.features.home.impl.search

/** The global search view's callback for a picked search-history item. */
class `GlobalSearchViewKt$$ExternalSyntheticLambda8`(private val onItemClick: (SearchHistoryListItem) -> Unit) : (SearchHistoryListItem) -> Unit {
    override fun invoke(item: SearchHistoryListItem) = onItemClick(item)
}
