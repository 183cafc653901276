package io.element.android.call.api.rtc

/** What a tile's incoming media measures: its frame rate and bitrate. */
data class MatrixRtcReceiveStats(val framesPerSecond: Int, val bitrateKbps: Int)

/** Whether a tile's frames arrive encrypted, and decrypt. */
enum class MatrixRtcFrameEncryptionState { ENCRYPTED, UNENCRYPTED, DECRYPTION_FAILED }
