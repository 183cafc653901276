package io.element.android.features.home.impl.search

/** The room list search's presenter, built by the graph over the search data source's factory. */
class RoomListSearchPresenter(dataSourceFactory: Any?)
