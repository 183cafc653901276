package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterTypeStickyEvent : FfiConverterRustBuffer<StickyEvent> {
    override fun read(buf: ByteBuffer) = StickyEvent(FfiConverterString.read(buf))

    override fun write(value: Any?, buf: ByteBuffer) = FfiConverterString.write((value as StickyEvent).json, buf)

    override fun allocationSize_I7RO_PI(value: Any?) = FfiConverterString.allocationSize_I7RO_PI((value as StickyEvent).json)
}
