package io.element.android.libraries.mediaviewer.api

/** The file a media viewer shows. */
data class MediaInfo(val filename: String)
