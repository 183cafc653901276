package io.element.android.call.ui

/** A tile's media: whether its microphone and camera are off. */
data class CallTileMediaState(val isAudioMuted: Boolean = false, val isVideoMuted: Boolean = false)

/** Counts the frames a tile has drawn. */
class TileFrameCounter(var frames: Int = 0)
