/*
 * Delivers a batch of room state events from native code to a Kotlin listener. The handle picks
 * the listener from the converter's handle map, the buffer is lifted as a sequence, and `onUpdate`
 * receives it. A thrown Exception does not escape to the caller; it becomes a failure code and
 * stack-trace bytes stored in the call status.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer
import java.nio.ByteBuffer
import java.nio.CharBuffer
import java.nio.charset.CodingErrorAction

@Suppress("ktlint:standard:class-naming")
public object uniffiCallbackInterfaceRoomStateEventsListener {
    public object `onUpdate`: UniffiCallbackInterfaceRoomStateEventsListenerMethod0 {
        override fun callback(
            `uniffiHandle`: Long,
            `events`: RustBuffer.ByValue,
            uniffiOutReturn: Pointer,
            uniffiCallStatus: UniffiRustCallStatus,
        ) {
            val uniffiObj = FfiConverterTypeRoomStateEventsListener.handleMap.get(uniffiHandle)
            val makeCall = { ->
                uniffiObj.`onUpdate`(
                        FfiConverterSequenceTypeRoomStateEvent.lift(`events`),
                    )
            }

            // Only Exception is caught, so an Error thrown by the listener propagates out of this
            // callback.
            try {
                makeCall()
                return
            } catch (e: Exception) {
                // Hand the stack trace back to Rust as a UTF-8 encoded error buffer
                val stackTrace = try {
                    // If rendering the trace itself throws, an empty string is sent, which yields
                    // a zero-length error buffer.
                    e.stackTraceToString()
                } catch (_: Throwable) {
                    ""
                }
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
