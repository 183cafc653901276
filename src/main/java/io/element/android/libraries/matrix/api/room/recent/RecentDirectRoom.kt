package io.element.android.libraries.matrix.api.room.recent

import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.api.user.MatrixUser

/** A direct room the user talked in lately, with the other user. */
data class RecentDirectRoom(val roomId: RoomId, val matrixUser: MatrixUser)
