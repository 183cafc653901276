package io.element.android.features.home.impl.search

/** The global search's history of searches, built by the graph from its dependencies. */
class SearchHistoryStore(sessionContext: Any?, dispatchers: Any?, jsonProvider: Any?)
