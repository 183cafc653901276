/*
 * Data class of an audio message: file name, optional caption and formatted caption, media source,
 * and optional info, audio or voice details.
 */
package org.gallarel.rustcomponents.sdk

data class AudioMessageContent(
    val filename: String,
    val caption: String?,
    val formattedCaption: FormattedBody?,
    val source: MediaSource,
    val info: AudioInfo?,
    val audio: UnstableAudioDetailsContent?,
    val voice: UnstableVoiceContent?,
)
