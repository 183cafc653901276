/*
 * Converts a list of timeline diffs as a 4-byte count followed by each diff's JSON string, which
 * read wraps back into TimelineDiff.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterSequenceTypeTimelineDiff : FfiConverterRustBuffer<List<TimelineDiff>> {
    override fun read(buf: ByteBuffer) = List(buf.getInt()) { TimelineDiff(FfiConverterString.read(buf)) }

    override fun write(value: Any?, buf: ByteBuffer) {
        val items = value as List<*>
        buf.putInt(items.size)
        items.forEach { FfiConverterString.write((it as TimelineDiff).json, buf) }
    }

    /**
     * The count header plus each string's upper bound, so the total may exceed what write uses.
     */
    override fun allocationSize(value: Any?) =
        4L + (value as List<*>).sumOf { FfiConverterString.allocationSize((it as TimelineDiff).json) }
}
