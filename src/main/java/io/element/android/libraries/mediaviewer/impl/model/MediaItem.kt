/*
 * Defines gallery items: a loading indicator tagged with its pagination direction, and a video
 * with a name and optional duration.
 */
package io.element.android.libraries.mediaviewer.impl.model

import io.element.android.libraries.matrix.api.timeline.Timeline

/** An item of the media gallery. */
sealed interface MediaItem {
    data class LoadingIndicator(val direction: Timeline.PaginationDirection) : MediaItem

    data class Video(val name: String, val duration: String?) : MediaItem
}
