/*
 * JNA callback type for native calls into a RoomStateEventsListener; the event list arrives as one
 * buffer.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Callback
import com.sun.jna.Pointer

fun interface UniffiCallbackInterfaceRoomStateEventsListenerMethod0 : Callback {
    fun callback(uniffiHandle: Long, events: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus)
}
