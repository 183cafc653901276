package coil3.network.okhttp.internal

import io.element.android.libraries.matrix.api.core.RoomId

/** The room list's callback for an opened room (an app lambda under this name). */
class `CallsKt$await$2$1`(private val onRoomClick: (RoomId) -> Unit) : (RoomId) -> Unit {
    override fun invoke(roomId: RoomId) = onRoomClick(roomId)
}
