package io.element.android.appnav.room.joined

/** The flow of a joined, loaded room; its targets are the screens it can show. */
class JoinedRoomLoadedFlowNode {
    sealed interface NavTarget {
        data object Messages : NavTarget

        data object RoomDetails : NavTarget
    }
}
