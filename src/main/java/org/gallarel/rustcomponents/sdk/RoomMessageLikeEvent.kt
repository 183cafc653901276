package org.gallarel.rustcomponents.sdk

/** A message-like event of a room, as its JSON. */
data class RoomMessageLikeEvent(val json: String)
