/*
 * Receives one StickyEvent per onUpdate call; implement it with an object expression.
 */
package org.gallarel.rustcomponents.sdk

interface StickyEventsListener {
    fun onUpdate(update: StickyEvent)
}
