/*
 * Converts a StickyEvent as its JSON string through FfiConverterString; lift, inherited from
 * FfiConverterRustBuffer, rejects any trailing bytes.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterTypeStickyEvent : FfiConverterRustBuffer<StickyEvent> {
    override fun read(buf: ByteBuffer) = StickyEvent(FfiConverterString.read(buf))

    override fun write(value: Any?, buf: ByteBuffer) = FfiConverterString.write((value as StickyEvent).json, buf)

    override fun allocationSize(value: Any?) = FfiConverterString.allocationSize((value as StickyEvent).json)
}
