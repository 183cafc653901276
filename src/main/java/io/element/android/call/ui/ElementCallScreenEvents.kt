/*
 * Settings and sheet events of the call screen. Being a subtype of ElementCallScreenEvent, each
 * can go straight into ElementCallScreenState.eventSink alongside the stage events.
 */
package io.element.android.call.ui

import io.element.android.call.api.rtc.MatrixRtcMembershipFormat
import io.element.android.call.api.rtc.MatrixRtcReactionKind
import io.element.android.call.api.rtc.MatrixRtcVideoCodec

/**
 * Events of the call screen's sheets and settings.
 */
sealed interface ElementCallScreenEvents : ElementCallScreenEvent {
    data class SetMembershipFormat(val format: MatrixRtcMembershipFormat) : ElementCallScreenEvents

    data class SetVideoCodec(val codec: MatrixRtcVideoCodec) : ElementCallScreenEvents

    data class ToggleTileStats(val visible: Boolean) : ElementCallScreenEvents

    data class ToggleShowReactions(val show: Boolean) : ElementCallScreenEvents

    data class ToggleReactionSounds(val play: Boolean) : ElementCallScreenEvents

    /**
     * A whole percentage: the volume slider sends its 0..1 position times 100, rounded.
     */
    data class SetSoundEffectsVolume(val percent: Int) : ElementCallScreenEvents

    /**
     * A null reaction is allowed here, unlike in SendReaction.
     */
    data class PreviewSound(val reaction: MatrixRtcReactionKind?) : ElementCallScreenEvents

    data class SendReaction(val reaction: MatrixRtcReactionKind) : ElementCallScreenEvents

    data object StopScreenShare : ElementCallScreenEvents

    data object ToggleRaisedHand : ElementCallScreenEvents

    /**
     * Sent by ReportStageOrientation on first composition and again each time the orientation
     * flips.
     */
    data class StageOrientationChanged(val isLandscape: Boolean) : ElementCallScreenEvents
}
