package io.element.android.features.messages.impl.timeline.model.virtual

import io.element.android.libraries.matrix.api.timeline.Timeline

/** The loading indicator at one end of the timeline, shown while that end is paginated. */
data class TimelineItemLoadingIndicatorModel(val direction: Timeline.PaginationDirection, val timestamp: Long)
