package io.element.android.call.ui

/**
 * Where a tile is placed on the stage.
 */
data class TileSlot(val isFullscreen: Boolean)
