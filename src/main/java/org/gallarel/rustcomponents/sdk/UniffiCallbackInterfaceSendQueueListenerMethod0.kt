/*
 * JNA callback type that uniffiCallbackInterfaceSendQueueListener.onUpdate implements, with the
 * update arriving as an encoded buffer.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Callback
import com.sun.jna.Pointer

fun interface UniffiCallbackInterfaceSendQueueListenerMethod0 : Callback {
    fun callback(uniffiHandle: Long, update: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus)
}
