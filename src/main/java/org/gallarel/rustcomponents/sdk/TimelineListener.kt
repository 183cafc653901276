/*
 * Receives timeline changes as a list of TimelineDiff JSON wrappers on each call.
 */
package org.gallarel.rustcomponents.sdk

interface TimelineListener {
    fun onUpdate(diff: List<TimelineDiff>)
}
