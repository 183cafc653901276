/*
 * Passes sticky-event updates from native code to a Kotlin listener. The handle locates the
 * listener, the update buffer is lifted into a sticky event, and `onUpdate` runs. If anything in
 * that path throws an Exception, the code records a failure status and attaches the stack trace as
 * UTF-8 bytes for the native side.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer
import java.nio.ByteBuffer
import java.nio.CharBuffer
import java.nio.charset.CodingErrorAction

@Suppress("ktlint:standard:class-naming")
public object uniffiCallbackInterfaceStickyEventsListener {
    public object `onUpdate`: UniffiCallbackInterfaceStickyEventsListenerMethod0 {
        override fun callback(
            `uniffiHandle`: Long,
            `update`: RustBuffer.ByValue,
            uniffiOutReturn: Pointer,
            uniffiCallStatus: UniffiRustCallStatus,
        ) {
            val uniffiObj = FfiConverterTypeStickyEventsListener.handleMap.get(uniffiHandle)
            val makeCall = { ->
                uniffiObj.`onUpdate`(
                        FfiConverterTypeStickyEvent.lift(`update`),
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
                // The encoder returns a buffer whose limit equals the number of bytes produced,
                // which is used below for allocation.
                val byteBuf: ByteBuffer = Charsets.UTF_8.newEncoder().run {
                    onMalformedInput(CodingErrorAction.REPORT)
                    encode(CharBuffer.wrap(stackTrace))
                }
                val errorBuf = RustBuffer.alloc(byteBuf.limit().toULong())
                // `put` copies all of `byteBuf` into the allocated native memory, which is exactly
                // its size.
                errorBuf.asByteBuffer()!!.put(byteBuf)
                uniffiCallStatus.error_buf = errorBuf
                return
            }
        }
    }
}
