package io.element.android.libraries.mediaviewer.impl.local

/**
 * How the media viewer shows a media file: zoomed or not.
 */
data class LocalMediaViewState(val isZoomed: Boolean = false)
