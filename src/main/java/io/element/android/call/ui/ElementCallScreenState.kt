package io.element.android.call.ui

import io.element.android.call.api.audio.CallAudioDevice
import io.element.android.call.api.rtc.MatrixRtcMembershipFormat
import io.element.android.call.api.rtc.MatrixRtcReactionKind
import io.element.android.call.api.rtc.MatrixRtcVideoCodec
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * What the call screen shows; the screen's actions go to [eventSink].
 */
data class ElementCallScreenState(
    val tiles: ImmutableList<CallTileData> = persistentListOf(),
    val audioDevices: ImmutableList<CallAudioDevice> = persistentListOf(),
    val selectedAudioDevice: CallAudioDevice? = null,
    val presentedSheet: Any? = null,
    val isHandRaised: Boolean = false,
    val extraActions: ImmutableList<ElementCallBarAction> = persistentListOf(),
    val membershipFormat: MatrixRtcMembershipFormat = MatrixRtcMembershipFormat.MSC4143,
    val videoCodecs: ImmutableList<MatrixRtcVideoCodec> = persistentListOf(MatrixRtcVideoCodec.AUTO),
    val videoCodec: MatrixRtcVideoCodec? = null,
    val isTileStatsVisible: Boolean = false,
    val showsReactions: Boolean = true,
    val playsReactionSounds: Boolean = true,
    val soundEffectsVolume: Int = 100,
    val libraryVersion: String = "",
    val coreVersion: String = "",
    val reactionCatalogue: ImmutableList<MatrixRtcReactionKind> = persistentListOf(),
    val isReactionControlEnabled: Boolean = true,
    val isRaiseHandEnabled: Boolean = true,
    val isFullscreenChromeVisible: Boolean = false,
    val isStageChromeVisible: Boolean = true,
    val fullscreenTileId: String? = null,
    val isLeavingForPictureInPicture: Boolean = false,
    val reactions: ImmutableList<MatrixRtcReactionKind> = persistentListOf(),
    val interruptions: ImmutableList<String> = persistentListOf(),
    val eventSink: (ElementCallScreenEvent) -> Unit = {},
)
