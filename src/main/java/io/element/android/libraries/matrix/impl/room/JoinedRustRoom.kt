package io.element.android.libraries.matrix.impl.room

import io.element.android.libraries.matrix.api.core.RoomId

/** A room the session has joined. */
public class JoinedRustRoom(public val roomId: RoomId)
