/*
 * Hands timeline diffs from native code to a Kotlin listener. The handle picks the listener, the
 * diff buffer is lifted as a sequence of diffs, and `onUpdate` gets the whole list in one call.
 * Exceptions are caught and reported back as a failure code plus the UTF-8 encoded stack trace in
 * the call status.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer
import java.nio.ByteBuffer
import java.nio.CharBuffer
import java.nio.charset.CodingErrorAction

@Suppress("ktlint:standard:class-naming")
public object uniffiCallbackInterfaceTimelineListener {
    public object `onUpdate`: UniffiCallbackInterfaceTimelineListenerMethod0 {
        override fun callback(
            `uniffiHandle`: Long,
            `diff`: RustBuffer.ByValue,
            uniffiOutReturn: Pointer,
            uniffiCallStatus: UniffiRustCallStatus,
        ) {
            val uniffiObj = FfiConverterTypeTimelineListener.handleMap.get(uniffiHandle)
            val makeCall = { ->
                uniffiObj.`onUpdate`(
                        FfiConverterSequenceTypeTimelineDiff.lift(`diff`),
                    )
            }

            // The early return in each branch keeps the success and error paths from both writing
            // the call status.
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
                val errorBuf = RustBuffer.alloc(byteBuf.limit().toULong())
                errorBuf.asByteBuffer()!!.put(byteBuf)
                // Ownership of the allocated buffer passes to the call status, from which the
                // native caller reads the trace.
                uniffiCallStatus.error_buf = errorBuf
                return
            }
        }
    }
}
