package io.element.android.features.home.impl.filters

/** The room list filters' presenter, built by the graph over the filter selection strategy. */
class RoomListFiltersPresenter(filterSelectionStrategy: Any?)
