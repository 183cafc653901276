package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterTypeRoomMessageLikeEvent : FfiConverterRustBuffer<RoomMessageLikeEvent> {
    override fun read(buf: ByteBuffer) = RoomMessageLikeEvent(FfiConverterString.read(buf))

    override fun write(value: Any?, buf: ByteBuffer) = FfiConverterString.write((value as RoomMessageLikeEvent).json, buf)

    override fun allocationSize_I7RO_PI(value: Any?) = FfiConverterString.allocationSize_I7RO_PI((value as RoomMessageLikeEvent).json)
}
