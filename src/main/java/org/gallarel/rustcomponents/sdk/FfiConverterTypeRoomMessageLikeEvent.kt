/*
 * Converts a RoomMessageLikeEvent as its JSON string; as a FfiConverterRustBuffer it also gets
 * lift and lower, and lift rejects bytes left after the string.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterTypeRoomMessageLikeEvent : FfiConverterRustBuffer<RoomMessageLikeEvent> {
    override fun read(buf: ByteBuffer) = RoomMessageLikeEvent(FfiConverterString.read(buf))

    override fun write(value: Any?, buf: ByteBuffer) = FfiConverterString.write((value as RoomMessageLikeEvent).json, buf)

    override fun allocationSize(value: Any?) = FfiConverterString.allocationSize((value as RoomMessageLikeEvent).json)
}
