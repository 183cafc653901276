/*
 * Runs a Kotlin room message-like event listener when native code calls in. The handle selects the
 * registered listener, the event buffer is lifted into a Kotlin value, and `onEvent` is invoked.
 * Any Exception from lifting or from the listener is reported through the call status as an error
 * code plus a UTF-8 stack trace.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer
import java.nio.ByteBuffer
import java.nio.CharBuffer
import java.nio.charset.CodingErrorAction

// Callback return codes
internal const val UNIFFI_CALLBACK_UNEXPECTED_ERROR = 2

@Suppress("ktlint:standard:class-naming")
public object uniffiCallbackInterfaceRoomMessageLikeEventsListener {
    public object `onEvent`: UniffiCallbackInterfaceRoomMessageLikeEventsListenerMethod0 {
        override fun callback(
            `uniffiHandle`: Long,
            `event`: RustBuffer.ByValue,
            uniffiOutReturn: Pointer,
            uniffiCallStatus: UniffiRustCallStatus,
        ) {
            val uniffiObj = FfiConverterTypeRoomMessageLikeEventsListener.handleMap.get(uniffiHandle)
            // Lifting happens inside the lambda, so a failure to decode the event is caught and
            // reported like a listener failure.
            val makeCall = { ->
                uniffiObj.`onEvent`(
                        FfiConverterTypeRoomMessageLikeEvent.lift(`event`),
                    )
            }

            try {
                makeCall()
                // On success the call status is left untouched.
                return
            } catch (e: Exception) {
                // Hand the stack trace back to Rust as a UTF-8 encoded error buffer
                val stackTrace = try {
                    e.stackTraceToString()
                } catch (_: Throwable) {
                    ""
                }
                uniffiCallStatus.code = UNIFFI_CALLBACK_UNEXPECTED_ERROR
                val byteBuf: ByteBuffer = Charsets.UTF_8.newEncoder().run {
                    onMalformedInput(CodingErrorAction.REPORT)
                    encode(CharBuffer.wrap(stackTrace))
                }
                // Size comes from the encoded byte count, not the character count: a trace of "é"
                // is 1 char but allocates 2 bytes.
                val errorBuf = RustBuffer.alloc(byteBuf.limit().toULong())
                errorBuf.asByteBuffer()!!.put(byteBuf)
                uniffiCallStatus.error_buf = errorBuf
                return
            }
        }
    }
}
