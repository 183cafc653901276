package org.gallarel.rustcomponents.sdk

/** A sticky event of a room, as its JSON. */
data class StickyEvent(val json: String)
