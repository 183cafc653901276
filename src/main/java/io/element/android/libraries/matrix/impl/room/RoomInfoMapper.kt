/*
 * Converts the SDK's room info to RoomInfo by copying only the id and display name; every other
 * field keeps its default.
 */
package io.element.android.libraries.matrix.impl.room

import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.api.room.RoomInfo
import org.gallarel.rustcomponents.sdk.RoomInfo as RustRoomInfo

public class RoomInfoMapper {
    public fun map(rustRoomInfo: RustRoomInfo): RoomInfo = RoomInfo(RoomId(rustRoomInfo.id), rustRoomInfo.displayName)
}
