package io.sentry

import java.nio.ByteBuffer
import java.nio.CharBuffer
import java.nio.charset.CharsetEncoder
import java.nio.charset.CodingErrorAction

/** Shrinker outlines shared by the FFI converters. */
@Suppress("ClassName")
object `Breadcrumb$$ExternalSyntheticOutline0` {
    /** Encodes [value] with [encoder], failing on malformed input as [action] says. */
    @JvmStatic
    fun m(encoder: CharsetEncoder, action: CodingErrorAction, value: String): ByteBuffer =
        encoder.onMalformedInput(action).encode(CharBuffer.wrap(value))

    /** Writes the encoded bytes into [buf] after their 4-byte count. */
    @JvmStatic
    fun m(encoded: ByteBuffer, buf: ByteBuffer, bytes: ByteBuffer) {
        buf.putInt(encoded.limit())
        buf.put(bytes)
    }

    /** Adds [size] to [sizes] as the ULong that sumOfULong adds up. */
    @JvmStatic
    fun m(size: Long, sizes: ArrayList<Any>) {
        sizes.add(size.toULong())
    }

    /** The size bound of a string of [length] chars at [perChar] bytes each, plus [prefix] and [acc]. */
    @JvmStatic
    fun m(length: Int, perChar: Long, prefix: Long, acc: Long): Long = length * perChar + prefix + acc
}
