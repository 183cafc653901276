/*
 * Converts ToDeviceEventContent through FfiConverterString for each of its three fields.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

/** Sender, event type and content, as three strings. */
object FfiConverterTypeToDeviceEventContent : FfiConverterRustBuffer<ToDeviceEventContent> {
    /**
     * Arguments evaluate left to right, so sender, event type and content are read in the order
     * write emits them.
     */
    override fun read(buf: ByteBuffer) =
        ToDeviceEventContent(FfiConverterString.read(buf), FfiConverterString.read(buf), FfiConverterString.read(buf))

    override fun write(value: Any?, buf: ByteBuffer) {
        val content = value as ToDeviceEventContent
        listOf(content.sender, content.eventType, content.content).forEach { FfiConverterString.write(it, buf) }
    }

    /**
     * Sum of the three string bounds; three empty strings need 12 bytes.
     */
    override fun allocationSize(value: Any?): Long {
        val content = value as ToDeviceEventContent
        return listOf(content.sender, content.eventType, content.content).sumOf { FfiConverterString.allocationSize(it) }
    }
}
