package io.element.android.call.api.rtc

/**
 * The tiles of a call in display order.
 */
data class MatrixRtcTileRoster(
    val order: List<Tile>,
) {
    data class Tile(val id: MatrixRtcTileId)
}
