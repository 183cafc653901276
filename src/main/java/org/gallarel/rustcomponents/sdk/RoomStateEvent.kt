package org.gallarel.rustcomponents.sdk

/** A state event of a room, as its JSON. */
data class RoomStateEvent(val json: String)
