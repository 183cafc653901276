package org.gallarel.rustcomponents.sdk

import com.sun.jna.Memory
import com.sun.jna.Pointer
import com.sun.jna.Structure
import java.nio.ByteBuffer
import java.nio.ByteOrder

/** A byte buffer handed across the FFI: capacity, length and the bytes. */
@Structure.FieldOrder("capacity", "len", "data")
open class RustBuffer : Structure() {
    @JvmField var capacity: Long = 0
    @JvmField var len: Long = 0
    @JvmField var data: Pointer? = null

    class ByValue : RustBuffer(), Structure.ByValue

    companion object {
        /** A zeroed buffer of [size] bytes, its length set to its capacity. */
        @JvmStatic
        @JvmName("allocBytes")
        fun alloc(size: ULong): ByValue = ByValue().apply {
            capacity = size.toLong()
            len = capacity
            data = Memory(maxOf(capacity, 1L)).apply { clear() }
        }
    }

    fun asByteBuffer(): ByteBuffer? = data?.getByteBuffer(0, len)?.order(ByteOrder.BIG_ENDIAN)
}

/** The outcome of a call across the FFI: 0 success, 1 an error in error_buf, 2 a panic. */
@Structure.FieldOrder("code", "error_buf")
open class UniffiRustCallStatus : Structure() {
    @JvmField var code: Int = UNIFFI_CALL_SUCCESS
    @JvmField var error_buf: RustBuffer.ByValue = RustBuffer.ByValue()
}
