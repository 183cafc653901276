/*
 * Single-method listener given each event as a string, so a lambda can implement it.
 */
package org.gallarel.rustcomponents.sdk

fun interface MessageLikeEventsListener {
    fun call(event: String)
}
