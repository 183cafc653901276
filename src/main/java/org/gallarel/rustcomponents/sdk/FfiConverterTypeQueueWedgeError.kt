package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterTypeQueueWedgeError {
    @JvmStatic
    fun read_2(buf: ByteBuffer): QueueWedgeError = QueueWedgeError(FfiConverterString.read(buf))

    @JvmStatic
    fun write(value: QueueWedgeError, buf: ByteBuffer) = FfiConverterString.write(value.msg, buf)

    @JvmStatic
    fun allocationSize_I7RO_PI_2(value: QueueWedgeError): Long = FfiConverterString.allocationSize_I7RO_PI(value.msg)
}
