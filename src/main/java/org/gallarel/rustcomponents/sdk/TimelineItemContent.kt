package org.gallarel.rustcomponents.sdk

/** The content of a timeline item, as its body. */
data class TimelineItemContent(val body: String)
