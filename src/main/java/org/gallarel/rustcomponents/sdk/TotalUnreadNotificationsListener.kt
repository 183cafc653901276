/*
 * Receives the unread total as a ULong; the native callback type passes it as a signed Long.
 */
package org.gallarel.rustcomponents.sdk

interface TotalUnreadNotificationsListener {
    fun onUpdate(count: ULong)
}
