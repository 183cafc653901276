/*
 * Delivers to-device message content from native code into a Kotlin listener. The handle resolves
 * to the listener object, the message buffer is lifted into event content, and `onMessage` runs. A
 * thrown Exception is not rethrown; it sets the failure code and stores the stack trace as bytes
 * in the call status.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer
import java.nio.ByteBuffer
import java.nio.CharBuffer
import java.nio.charset.CodingErrorAction

@Suppress("ktlint:standard:class-naming")
public object uniffiCallbackInterfaceToDeviceMessageListener {
    public object `onMessage`: UniffiCallbackInterfaceToDeviceMessageListenerMethod0 {
        override fun callback(
            `uniffiHandle`: Long,
            `message`: RustBuffer.ByValue,
            uniffiOutReturn: Pointer,
            uniffiCallStatus: UniffiRustCallStatus,
        ) {
            // The handle is a Long key into the converter's handle map, not a pointer to the
            // listener itself.
            val uniffiObj = FfiConverterTypeToDeviceMessageListener.handleMap.get(uniffiHandle)
            val makeCall = { ->
                uniffiObj.`onMessage`(
                        FfiConverterTypeToDeviceEventContent.lift(`message`),
                    )
            }

            try {
                makeCall()
                return
            } catch (e: Exception) {
                // Hand the stack trace back to Rust as a UTF-8 encoded error buffer
                val stackTrace = try {
                    e.stackTraceToString()
                } catch (_: Throwable) {
                    ""
                }
                // This value comes from the constant declared alongside the room message-like
                // events callback in this package.
                uniffiCallStatus.code = UNIFFI_CALLBACK_UNEXPECTED_ERROR
                val byteBuf: ByteBuffer = Charsets.UTF_8.newEncoder().run {
                    onMalformedInput(CodingErrorAction.REPORT)
                    encode(CharBuffer.wrap(stackTrace))
                }
                val errorBuf = RustBuffer.alloc(byteBuf.limit().toULong())
                errorBuf.asByteBuffer()!!.put(byteBuf)
                uniffiCallStatus.error_buf = errorBuf
                return
            }
        }
    }
}
