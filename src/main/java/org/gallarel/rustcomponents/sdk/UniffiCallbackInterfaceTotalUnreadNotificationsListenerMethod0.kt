/*
 * JNA callback type for unread totals; here the count arrives as a plain Long, not a buffer.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Callback
import com.sun.jna.Pointer

fun interface UniffiCallbackInterfaceTotalUnreadNotificationsListenerMethod0 : Callback {
    fun callback(uniffiHandle: Long, count: Long, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus)
}
