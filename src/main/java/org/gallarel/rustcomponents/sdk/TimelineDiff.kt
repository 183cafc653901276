package org.gallarel.rustcomponents.sdk

/** A change of a timeline, as its JSON. */
data class TimelineDiff(val json: String)
