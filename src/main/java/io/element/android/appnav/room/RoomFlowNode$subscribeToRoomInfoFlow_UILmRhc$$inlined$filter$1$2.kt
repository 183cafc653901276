package io.element.android.appnav.room

import io.element.android.libraries.matrix.api.room.RoomInfo
import kotlinx.coroutines.flow.FlowCollector

/** The room flow node's filter: hands on the room infos of the room [roomId] only. */
class `RoomFlowNode$subscribeToRoomInfoFlow_UILmRhc$$inlined$filter$1$2`(
    private val downstream: FlowCollector<Any?>, private val roomId: String, val id: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if ((value as RoomInfo).id.value == roomId) downstream.emit(value)
    }
}
