/*
 * Builds a tile's statistics overlay from whichever measurements are present. CallTileStatsOverlay
 * formats each available figure as one text line and draws it through StatLine, which renders a
 * single PlainView. Both functions pass their arguments on to restart lambdas and assert their
 * nullable Composer non-null.
 */
package io.element.android.call.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.call.api.rtc.MatrixRtcFrameEncryptionState
import io.element.android.call.api.rtc.MatrixRtcReceiveStats
import io.element.android.libraries.designsystem.components.PlainView

// The tile statistics overlay, in its compiled form.
object CallTileStatsKt {
    /** The tile's statistics, one line each: size, frames drawn, audio and video stats, encryption and media. */
    fun CallTileStatsOverlay(
        counter: TileFrameCounter?, audio: MatrixRtcReceiveStats?, video: MatrixRtcReceiveStats?, encryption: MatrixRtcFrameEncryptionState?,
        width: Int, height: Int, media: CallTileMediaState?, modifier: Modifier?, composer: Composer?, changed: Int,
    ) {
        // listOfNotNull drops each missing source, so a 640x360 tile with only a counter at 12
        // shows just "640x360" and "12 frames". The size line is always present, even at 0x0.
        val lines = listOfNotNull(
            "${width}x$height", counter?.let { "${it.frames} frames" },
            audio?.let { "Audio ${it.bitrateKbps} kb/s" }, video?.let { "Video ${it.framesPerSecond} fps, ${it.bitrateKbps} kb/s" },
            encryption?.name?.lowercase(), media?.let { if (it.isAudioMuted) "Muted" else "Unmuted" },
        )
        // Each line is drawn with the composer current inside the content lambda rather than the
        // outer one, and with changed at 0.
        PlainView(
            composer!!, "Stats", modifier = modifier, content = { lines.forEach { StatLine(it, androidx.compose.runtime.currentComposer, 0) } },
            restart = CallTileStatsLambda0(counter, audio, video, encryption, width, height, media, modifier, changed),
        )
    }

    /** One line of the statistics. */
    fun StatLine(text: String, composer: Composer?, changed: Int): Unit =
        PlainView(composer!!, text, restart = CallTileStatsLambda1(text, changed, 0))
}
