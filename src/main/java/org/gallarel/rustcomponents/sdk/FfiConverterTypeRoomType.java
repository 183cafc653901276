/*
 * Serializes a room type into a RustBuffer as a 4-byte tag: 1 for RoomType$Room, 2 for
 * RoomType$Space and 3 for RoomType$Custom. Only RoomType$Custom is followed by its value as a
 * UTF-8 string. Only writing is done here, through the static write.
 */
package org.gallarel.rustcomponents.sdk;

import coil3.decode.DecodeUtils$$ExternalSyntheticBUOutline0;

import io.sentry.Breadcrumb$$ExternalSyntheticOutline0;

import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;

import kotlin.text.Charsets;


public abstract class FfiConverterTypeRoomType implements FfiConverterRustBuffer<RoomType> {
    public static void write(RoomType roomType, ByteBuffer buf) {
        if (roomType instanceof RoomType$Room) {
            buf.putInt(1);
            return;
        }
        if (roomType instanceof RoomType$Space) {
            buf.putInt(2);
            return;
        }
        if (roomType instanceof RoomType$Custom) {
            buf.putInt(3);
            String customValue = ((RoomType$Custom) roomType).getValue();
            ByteBuffer encoded = Breadcrumb$$ExternalSyntheticOutline0.m(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, customValue);
            Breadcrumb$$ExternalSyntheticOutline0.m(encoded, buf, encoded);
            return;
        }
        // Reached only when the value is none of the three variants.
        DecodeUtils$$ExternalSyntheticBUOutline0.m();
    }
}
