/*
 * Forwards send-queue updates from native code into a Kotlin listener. The handle resolves to the
 * registered listener object, the update buffer is decoded with `liftFromRustBuffer`, and
 * `onUpdate` is called once per invocation. Failures are converted into a status code and a
 * stack-trace buffer rather than thrown across the native boundary.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer
import java.nio.ByteBuffer
import java.nio.CharBuffer
import java.nio.charset.CodingErrorAction

@Suppress("ktlint:standard:class-naming")
public object uniffiCallbackInterfaceSendQueueListener {
    public object `onUpdate`: UniffiCallbackInterfaceSendQueueListenerMethod0 {
        override fun callback(
            `uniffiHandle`: Long,
            `update`: RustBuffer.ByValue,
            uniffiOutReturn: Pointer,
            uniffiCallStatus: UniffiRustCallStatus,
        ) {
            // The listener is resolved before the try block, so a failed lookup is not turned into
            // an error buffer here.
            val uniffiObj = FfiConverterTypeSendQueueListener.handleMap.get(uniffiHandle)
            val makeCall = { ->
                uniffiObj.`onUpdate`(
                        FfiConverterTypeRoomSendQueueUpdate.INSTANCE.liftFromRustBuffer(`update`) as RoomSendQueueUpdate,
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
                // Status code is set before the buffer is built, so even a zero-length trace marks
                // the call as failed.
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
