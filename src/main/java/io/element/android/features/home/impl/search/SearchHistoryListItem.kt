package io.element.android.features.home.impl.search

/** A search that was made before, offered again. */
data class SearchHistoryListItem(val query: String)
