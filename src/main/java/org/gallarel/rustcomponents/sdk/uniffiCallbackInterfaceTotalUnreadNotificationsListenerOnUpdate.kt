/*
 * Pushes the total unread notification count from native code to a Kotlin listener. Unlike the
 * other callbacks here, the value arrives as a plain Long rather than a buffer. It is lifted to an
 * unsigned value before `onUpdate` is called. Exceptions become a failure code plus a UTF-8 stack
 * trace in the call status.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer
import java.nio.ByteBuffer
import java.nio.CharBuffer
import java.nio.charset.CodingErrorAction

@Suppress("ktlint:standard:class-naming")
public object uniffiCallbackInterfaceTotalUnreadNotificationsListener {
    public object `onUpdate`: UniffiCallbackInterfaceTotalUnreadNotificationsListenerMethod0 {
        override fun callback(
            `uniffiHandle`: Long,
            `count`: Long,
            uniffiOutReturn: Pointer,
            uniffiCallStatus: UniffiRustCallStatus,
        ) {
            val uniffiObj = FfiConverterTypeTotalUnreadNotificationsListener.handleMap.get(uniffiHandle)
            // `FfiConverterULong.lift` reinterprets the signed Long as unsigned, so a count above
            // Long.MAX_VALUE is not seen as negative.
            val makeCall = { ->
                uniffiObj.`onUpdate`(
                        FfiConverterULong.lift(`count`),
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
                uniffiCallStatus.code = UNIFFI_CALLBACK_UNEXPECTED_ERROR
                val byteBuf: ByteBuffer = Charsets.UTF_8.newEncoder().run {
                    onMalformedInput(CodingErrorAction.REPORT)
                    encode(CharBuffer.wrap(stackTrace))
                }
                // A trace of n ASCII characters allocates exactly n bytes, since UTF-8 uses one
                // byte per ASCII char.
                val errorBuf = RustBuffer.alloc(byteBuf.limit().toULong())
                errorBuf.asByteBuffer()!!.put(byteBuf)
                uniffiCallStatus.error_buf = errorBuf
                return
            }
        }
    }
}
