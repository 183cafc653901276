/*
 * Receives a list of RoomStateEvent JSON wrappers on each onUpdate call.
 */
package org.gallarel.rustcomponents.sdk

interface RoomStateEventsListener {
    fun onUpdate(events: List<RoomStateEvent>)
}
