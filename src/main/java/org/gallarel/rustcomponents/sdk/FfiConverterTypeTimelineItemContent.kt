/*
 * Converts TimelineItemContent as just its body string, with encoding and size taken from
 * FfiConverterString.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterTypeTimelineItemContent {
    fun read(buf: ByteBuffer): TimelineItemContent = TimelineItemContent(FfiConverterString.read(buf))

    fun write(value: TimelineItemContent, buf: ByteBuffer) = FfiConverterString.write(value.body, buf)

    fun allocationSize(value: TimelineItemContent): Long = FfiConverterString.allocationSize(value.body)
}
