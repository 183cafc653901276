/*
 * Listener given a list of event strings per call, so a lambda can implement it.
 */
package org.gallarel.rustcomponents.sdk

fun interface StateEventsListener {
    fun call(events: List<String>)
}
