package io.element.android.features.home.impl.datasource

import io.element.android.features.home.impl.model.RoomListRoomSummary
import io.element.android.libraries.matrix.api.roomlist.RoomSummary

/** Built by the app graph from its dependencies. */
class RoomListRoomSummaryFactory(dateFormatter: Any?, roomLatestEventFormatter: Any?) {
    fun create(summary: RoomSummary) = RoomListRoomSummary(summary.info.id.value, summary.info.name)
}
