package io.element.android.call.ui

import io.element.android.call.api.audio.CallAudioDevice
import io.element.android.call.api.rtc.MatrixRtcDetailWindow
import io.element.android.call.api.rtc.MatrixRtcTileId

/**
 * Events of the call stage; the settings events are [ElementCallScreenEvents], the chrome ones
 * [StageChromeEvent], and all go to the same sink.
 */
sealed interface ElementCallScreenEvent {
    data class ShowHero(val memberId: String) : ElementCallScreenEvent

    data class SetComposedTiles(val tileIds: Set<MatrixRtcTileId>) : ElementCallScreenEvent

    data class SetDetailWindow(val window: MatrixRtcDetailWindow) : ElementCallScreenEvent

    data class ToggleFullscreen(val tileId: String) : ElementCallScreenEvent

    data class SelectAudioDevice(val device: CallAudioDevice) : ElementCallScreenEvent

    data class ScreenReaderChanged(val isEnabled: Boolean) : ElementCallScreenEvent

    data object ScreenStopped : ElementCallScreenEvent
}
