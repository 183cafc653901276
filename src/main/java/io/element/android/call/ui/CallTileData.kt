package io.element.android.call.ui

import io.element.android.call.api.rtc.MatrixRtcTileId
import io.element.android.call.api.rtc.MatrixRtcTileKind

/**
 * One tile of the call stage. [ring] is set while the tile stands for a member still being rung.
 */
data class CallTileData(
    val tileId: String,
    val id: MatrixRtcTileId,
    val isLocal: Boolean = false,
    val ring: String? = null,
) {
    fun isScreenShare(): Boolean = id.kind == MatrixRtcTileKind.SCREEN_SHARE
}
