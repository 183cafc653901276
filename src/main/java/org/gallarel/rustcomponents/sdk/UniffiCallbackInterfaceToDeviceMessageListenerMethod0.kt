/*
 * JNA callback type for native calls delivering a to-device message buffer to a listener found by
 * its handle.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Callback
import com.sun.jna.Pointer

fun interface UniffiCallbackInterfaceToDeviceMessageListenerMethod0 : Callback {
    fun callback(uniffiHandle: Long, message: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus)
}
