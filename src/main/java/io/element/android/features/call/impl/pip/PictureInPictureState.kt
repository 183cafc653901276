package io.element.android.features.call.impl.pip

/**
 * Whether the call can go to picture-in-picture; requests go to [eventSink].
 */
data class PictureInPictureState(
    val supportPip: Boolean,
    val eventSink: (PictureInPictureEvents) -> Unit,
)
