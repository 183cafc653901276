package io.element.android.libraries.matrix.impl.room

import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.api.room.BaseRoom
import io.element.android.libraries.matrix.impl.timeline.RustTimeline
import kotlinx.coroutines.flow.MutableStateFlow

/** A room the session has joined. */
public class JoinedRustRoom(public val roomId: RoomId) {
    public val baseRoom: BaseRoom = BaseRoom(roomId)

    /** The requests to join this room that wait for an answer. */
    public val knockRequestsFlow: MutableStateFlow<List<Any>> = MutableStateFlow(emptyList())

    /** The room's live timeline, one for the room's lifetime. */
    public val liveTimeline: RustTimeline = RustTimeline()
}
