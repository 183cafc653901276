/*
 * JNA callback type through which native code calls a RoomMessageLikeEventsListener, passing a
 * handle, an event buffer, a return pointer and a status.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Callback
import com.sun.jna.Pointer

fun interface UniffiCallbackInterfaceRoomMessageLikeEventsListenerMethod0 : Callback {
    fun callback(uniffiHandle: Long, event: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus)
}
