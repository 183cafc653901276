/*
 * Tests converters that carry collection and optional types between Kotlin values and RustBuffer
 * bytes, and checks that lifting rejects an unknown enum tag. Each value is lowered, checked
 * against the converter's size bound and lifted back through assertRoundTrip. The error cases
 * overwrite a tag at a known offset in a lowered buffer.
 */
package org.gallarel.rustcomponents.sdk

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import uniffi.matrix_sdk_crypto.IdentityState

/** Lowers a value into a buffer of the converter's size bound and lifts it back. */
internal fun assertRoundTrip(converter: FfiConverterRustBuffer<*>, value: Any?) {
    val rbuf = converter.lower(value)
    // Kotlin's assert is checked only when the JVM runs with assertions enabled.
    assert(rbuf.len <= converter.allocationSize(value))
    assertEquals(value, converter.lift(rbuf))
}

class FfiConverterCollectionsTest {
    @Test
    fun `maps of strings to ints, longs and string lists round-trip`() {
        // Covers a multi-byte UTF-8 key and both extremes of the value range.
        assertRoundTrip(FfiConverterMapStringInt.INSTANCE, mapOf("é" to -1, "b" to Int.MAX_VALUE))
        assertRoundTrip(FfiConverterMapStringLong.INSTANCE, mapOf("a" to Long.MIN_VALUE))
        // Covers an empty string inside a list and an empty list as a value.
        assertRoundTrip(FfiConverterMapStringSequenceString.INSTANCE, mapOf("k" to listOf("ab", ""), "e" to emptyList()))
    }

    @Test
    fun `map of notification results round-trips every status and rejects an unknown one`() {
        val value = mapOf(
            "1" to `BatchNotificationResult$Ok`(`NotificationStatus$Event`(NotificationItem("{}"))),
            "2" to `BatchNotificationResult$Ok`(`NotificationStatus$EventNotFound`.INSTANCE),
            "3" to `BatchNotificationResult$Ok`(`NotificationStatus$EventFilteredOut`.INSTANCE),
            "4" to `BatchNotificationResult$Ok`(`NotificationStatus$EventRedacted`.INSTANCE),
            "5" to `BatchNotificationResult$Error`("oops"),
        )
        // All four notification statuses plus an error result go in one map.
        assertRoundTrip(FfiConverterMapStringTypeBatchNotificationResult.INSTANCE, value)
        val rbuf = FfiConverterMapStringTypeBatchNotificationResult.INSTANCE.lower(mapOf("2" to `BatchNotificationResult$Ok`(`NotificationStatus$EventRedacted`.INSTANCE)))
        // Offsets: map count at 0, key length at 4, the key "2" at 8, the Ok variant tag at 9 and
        // the status tag at 13; 9 replaces that status tag with a value no status uses.
        rbuf.asByteBuffer()!!.putInt(13, 9)
        assertThrows(RuntimeException::class.java) { FfiConverterMapStringTypeBatchNotificationResult.INSTANCE.lift(rbuf) }
    }

    @Test
    fun `map of receipts keeps absent and unsigned timestamps`() {
        // box(-1L) stores all 64 bits set, which the unsigned timestamp reads back as
        // ULong.MAX_VALUE; Receipt(null) checks an absent timestamp.
        val value = mapOf("a" to Receipt(null), "b" to Receipt(FfiConverterULong.box(-1L)))
        assertRoundTrip(FfiConverterMapStringTypeReceipt.INSTANCE, value)
        assertEquals(ULong.MAX_VALUE, (FfiConverterMapStringTypeReceipt.INSTANCE.lift(FfiConverterMapStringTypeReceipt.INSTANCE.lower(value)) as Map<*, *>)["b"].let { (it as Receipt).timestamp })
    }

    @Test
    fun `optional and plain string sequences round-trip`() {
        // null, an empty list and a filled list must all stay distinct after the trip.
        assertRoundTrip(FfiConverterOptionalSequenceString.INSTANCE, null)
        assertRoundTrip(FfiConverterOptionalSequenceString.INSTANCE, emptyList<String>())
        assertRoundTrip(FfiConverterOptionalSequenceString.INSTANCE, listOf("x", "ÿ"))
        assertRoundTrip(FfiConverterSequenceString.INSTANCE, listOf("a", "", "😀"))
        assertRoundTrip(FfiConverterOptionalString.INSTANCE, null)
        assertRoundTrip(FfiConverterOptionalString.INSTANCE, "héllo")
    }

    @Test
    fun `optional transports round-trip every variant`() {
        // Each variant leaves a different field null.
        val value = listOf(`RtcTransport$LiveKit`("https://a", null), `RtcTransport$LegacyLiveKit`(null, "s"), `RtcTransport$Custom`("t", "{}"))
        assertRoundTrip(FfiConverterOptionalSequenceTypeRtcTransport.INSTANCE, value)
        assertRoundTrip(FfiConverterOptionalSequenceTypeRtcTransport.INSTANCE, null)
    }

    @Test
    fun `optional matrix entity and predecessor room round-trip`() {
        assertRoundTrip(FfiConverterOptionalTypeMatrixEntity.INSTANCE, MatrixEntity(MatrixId("!r:s"), listOf("s", "t")))
        assertRoundTrip(FfiConverterOptionalTypeMatrixEntity.INSTANCE, null)
        assertRoundTrip(FfiConverterOptionalTypePredecessorRoom.INSTANCE, PredecessorRoom("!old:s"))
        assertRoundTrip(FfiConverterOptionalTypePredecessorRoom.INSTANCE, null)
    }

    @Test
    fun `identity changes round-trip and an unknown state fails`() {
        val value = listOf(IdentityStatusChange("@a:s", IdentityState.PIN_VIOLATION), IdentityStatusChange("@b:s", IdentityState.VERIFIED))
        assertRoundTrip(FfiConverterSequenceTypeIdentityStatusChange.INSTANCE, value)
        val rbuf = FfiConverterSequenceTypeIdentityStatusChange.INSTANCE.lower(value.take(1))
        // Offset 12 follows the 4-byte count, the 4-byte length and the 4 bytes of "@a:s", so it
        // overwrites the IdentityState tag with 9.
        rbuf.asByteBuffer()!!.putInt(12, 9)
        assertThrows(RuntimeException::class.java) { FfiConverterSequenceTypeIdentityStatusChange.INSTANCE.lift(rbuf) }
    }

    @Test
    fun `notification item requests round-trip`() {
        assertRoundTrip(FfiConverterSequenceTypeNotificationItemsRequest.INSTANCE, listOf(NotificationItemsRequest("!r:s", listOf("\$e1", "\$e2"))))
    }
}
