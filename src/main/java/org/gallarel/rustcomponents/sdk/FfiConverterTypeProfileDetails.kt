/*
 * Reads, writes and sizes ProfileDetails as a 4-byte variant tag followed by that variant's
 * fields; Unavailable and Pending are singletons with no payload.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

/** Unavailable (1), Pending (2), Ready (3): display name?, ambiguity, avatar url?; Error (4): message. */
object FfiConverterTypeProfileDetails {
    private val optionalString = FfiConverterOptionalString.INSTANCE

    fun read(buf: ByteBuffer): ProfileDetails = when (buf.getInt()) {
        1 -> ProfileDetails.Unavailable
        2 -> ProfileDetails.Pending
        // Fields come in write's order: optional display name, one ambiguity byte where any
        // nonzero value reads as true, then optional avatar url.
        3 -> ProfileDetails.Ready(optionalString.read(buf), buf.get() != 0.toByte(), optionalString.read(buf))
        4 -> ProfileDetails.Error(FfiConverterString.read(buf))
        else -> throw RuntimeException("invalid enum value, something is very wrong!!")
    }

    fun write(value: ProfileDetails, buf: ByteBuffer) {
        when (value) {
            ProfileDetails.Unavailable -> buf.putInt(1)
            ProfileDetails.Pending -> buf.putInt(2)
            is ProfileDetails.Ready -> {
                buf.putInt(3)
                optionalString.write(value.displayName, buf)
                buf.put(if (value.displayNameAmbiguous) 1 else 0)
                optionalString.write(value.avatarUrl, buf)
            }
            is ProfileDetails.Error -> {
                buf.putInt(4)
                FfiConverterString.write(value.message, buf)
            }
        }
    }

    /**
     * 4 for the tag; Ready adds 1 for the ambiguity byte plus both optional strings, Error adds
     * its message, and Unavailable or Pending add 0, taking exactly 4 bytes.
     */
    fun allocationSize(value: ProfileDetails): Long = 4L + when (value) {
        is ProfileDetails.Ready -> 1L + optionalString.allocationSize(value.displayName) + optionalString.allocationSize(value.avatarUrl)
        is ProfileDetails.Error -> FfiConverterString.allocationSize(value.message)
        else -> 0L
    }
}
