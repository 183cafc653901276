package io.element.android.call.ui

/**
 * What the call window remembers of the spotlight between its windows: the tile last shown there.
 */
data class CallSpotlightMemory(val tileId: String? = null)
