package io.element.android.call.api.rtc

/**
 * Identifies a media tile: whose media it is, and whether it is the person or a screen share.
 */
data class MatrixRtcTileId(
    val kind: MatrixRtcTileKind,
    val memberId: String,
)
