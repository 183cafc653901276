package io.element.android.features.home.impl.datasource

/** Built by the app graph from its dependencies. */
class RoomListRoomSummaryFactory(dateFormatter: Any?, roomLatestEventFormatter: Any?)
