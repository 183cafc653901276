/*
 * Receives RoomMessageLikeEvent objects; it is a plain interface, so implement it with an object
 * expression.
 */
package org.gallarel.rustcomponents.sdk

interface RoomMessageLikeEventsListener {
    fun onEvent(event: RoomMessageLikeEvent)
}
