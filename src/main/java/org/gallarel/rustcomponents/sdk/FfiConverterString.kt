/*
 * Marshals strings as UTF-8; allocationSize is the bound other converters add up when sizing a
 * buffer that write then fills.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer
import java.nio.CharBuffer
import java.nio.charset.CodingErrorAction

/** A string: on its own, the buffer holds its UTF-8 bytes; inside another value, a byte count comes first. */
object FfiConverterString {
    /**
     * REPORT makes encoding throw on malformed input, such as an unpaired surrogate, instead of
     * substituting bytes.
     */
    private fun encode(value: String): ByteBuffer =
        Charsets.UTF_8.newEncoder().onMalformedInput(CodingErrorAction.REPORT).encode(CharBuffer.wrap(value))

    fun lift(value: RustBuffer.ByValue): String {
        // Copies exactly len bytes, not the capacity, so spare allocated bytes are ignored.
        val bytes = ByteArray(value.len.toInt())
        value.asByteBuffer()!!.get(bytes)
        return bytes.toString(Charsets.UTF_8)
    }

    fun lower(value: String): RustBuffer.ByValue {
        val bytes = encode(value)
        return RustBuffer.alloc(bytes.limit().toULong()).also { it.asByteBuffer()!!.put(bytes) }
    }

    fun read(buf: ByteBuffer): String = ByteArray(buf.getInt()).also { buf.get(it) }.toString(Charsets.UTF_8)

    fun write(value: String, buf: ByteBuffer) {
        val bytes = encode(value)
        buf.putInt(bytes.limit())
        buf.put(bytes)
    }

    /**
     * Worst case of 3 UTF-8 bytes per UTF-16 char plus the 4-byte prefix: "héllo" reserves 4 + 15
     * = 19, though write uses only 4 + 6 = 10.
     */
    fun allocationSize(value: String): Long = 4L + value.length * 3L
}
