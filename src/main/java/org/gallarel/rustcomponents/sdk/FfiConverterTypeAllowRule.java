/*
 * Serializes an AllowRule into a byte buffer as a 4-byte tag followed by that variant's single
 * string. Tag 1 carries the room ID of a RoomMembership rule, and tag 2 carries the JSON text of a
 * Custom rule. Only writing is done here, so anything that reads these bytes has to map the same
 * numbers back to the same variants.
 */
package org.gallarel.rustcomponents.sdk;

import coil3.decode.DecodeUtils$$ExternalSyntheticBUOutline0;

import io.sentry.Breadcrumb$$ExternalSyntheticOutline0;

import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;

import kotlin.text.Charsets;

public abstract class FfiConverterTypeAllowRule implements FfiConverterRustBuffer<AllowRule> {
    public static void write(AllowRule value, ByteBuffer buf) {
        if (value instanceof AllowRule.RoomMembership) {
            AllowRule.RoomMembership roomMembership = (AllowRule.RoomMembership) value;
            // The tag has to go first so that a reader knows which variant's string follows.
            buf.putInt(1);
            ByteBuffer byteBuffer = Breadcrumb$$ExternalSyntheticOutline0.m(Charsets.UTF_8.newEncoder(),
                    CodingErrorAction.REPORT, roomMembership.getRoomId());
            // length prefix followed by the UTF-8 bytes
            Breadcrumb$$ExternalSyntheticOutline0.m(byteBuffer, buf, byteBuffer);
        } else if (value instanceof AllowRule.Custom) {
            AllowRule.Custom custom = (AllowRule.Custom) value;
            buf.putInt(2);
            ByteBuffer byteBuffer = Breadcrumb$$ExternalSyntheticOutline0.m(Charsets.UTF_8.newEncoder(),
                    CodingErrorAction.REPORT, custom.getJson());
            Breadcrumb$$ExternalSyntheticOutline0.m(byteBuffer, buf, byteBuffer);
        } else {
            // Any other AllowRule subtype lands here, and no tag is written for it.
            DecodeUtils$$ExternalSyntheticBUOutline0.m();
        }
    }
}
