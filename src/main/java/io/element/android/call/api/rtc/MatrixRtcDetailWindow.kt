package io.element.android.call.api.rtc

/**
 * The tiles that get full-detail media: a range of remote tile positions plus a set of tiles.
 */
data class MatrixRtcDetailWindow(
    val range: IntRange,
    val mediaIds: Set<MatrixRtcTileId>,
)
