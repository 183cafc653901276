/*
 * Converts a QueueWedgeError as only its msg string; all three functions delegate to
 * FfiConverterString and are static for Java callers.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterTypeQueueWedgeError {
    @JvmStatic
    fun read_2(buf: ByteBuffer): QueueWedgeError = QueueWedgeError(FfiConverterString.read(buf))

    @JvmStatic
    fun write(value: QueueWedgeError, buf: ByteBuffer) = FfiConverterString.write(value.msg, buf)

    @JvmStatic
    fun allocationSize(value: QueueWedgeError): Long = FfiConverterString.allocationSize(value.msg)
}
