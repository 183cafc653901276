package io.element.android.libraries.matrix.api.room

import io.element.android.libraries.matrix.api.core.RoomId

public data class RoomInfo(val id: RoomId, val name: String?)
