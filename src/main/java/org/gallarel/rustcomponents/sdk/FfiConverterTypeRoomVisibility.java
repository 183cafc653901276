/*
 * Converts room visibility values to and from a RustBuffer layout that starts with a 4-byte tag: 1
 * for Public, 2 for Private, 3 for Custom. Only Custom adds a length-prefixed UTF-8 string. The
 * static write holds the encoding and the instance write delegates to it, so both entry points
 * produce the same bytes. read reverses the encoding, and allocationSize bounds its size.
 */
package org.gallarel.rustcomponents.sdk;

import coil3.decode.DecodeUtils$$ExternalSyntheticBUOutline0;

import io.sentry.Breadcrumb$$ExternalSyntheticOutline0;

import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;

import kotlin.text.Charsets;

import okhttp3.internal._UtilJvmKt$$ExternalSyntheticLambda0;

public final class FfiConverterTypeRoomVisibility implements FfiConverterRustBuffer {
    public static final FfiConverterTypeRoomVisibility INSTANCE = new FfiConverterTypeRoomVisibility();

    public static void write(RoomVisibility visibility, ByteBuffer buf) {
        if (visibility instanceof RoomVisibility$Public) {
            buf.putInt(1);
            return;
        }
        if (visibility instanceof RoomVisibility$Private) {
            buf.putInt(2);
            return;
        }
        if (visibility instanceof RoomVisibility$Custom) {
            buf.putInt(3);
            String customValue = ((RoomVisibility$Custom) visibility).getValue();
            ByteBuffer encoded = Breadcrumb$$ExternalSyntheticOutline0.m(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, customValue);
            Breadcrumb$$ExternalSyntheticOutline0.m(encoded, buf, encoded);
            return;
        }
        DecodeUtils$$ExternalSyntheticBUOutline0.m();
    }

    @Override
    public final long allocationSize(Object value) {
        RoomVisibility visibility = (RoomVisibility) value;
        if ((visibility instanceof RoomVisibility$Public) || (visibility instanceof RoomVisibility$Private)) {
            return 4L;
        }
        if (visibility instanceof RoomVisibility$Custom) {
            return ((RoomVisibility$Custom) visibility).getValue().length() * 3L + 8L;
        }
        DecodeUtils$$ExternalSyntheticBUOutline0.m();
        return 0L;
    }

    @Override
    public final Object liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, byValue);
    }

    @Override
    public final Object read(ByteBuffer buf) {
        // Tags 1 and 2 return the shared INSTANCE objects rather than new ones; tag 3 reads a
        // byte-count prefix and then that many UTF-8 bytes.
        int i = buf.getInt();
        if (i == 1) {
            return RoomVisibility$Public.INSTANCE;
        }
        if (i == 2) {
            return RoomVisibility$Private.INSTANCE;
        }
        if (i == 3) {
            byte[] bytes = new byte[buf.getInt()];
            buf.get(bytes);
            return new RoomVisibility$Custom(new String(bytes, Charsets.UTF_8));
        }
        _UtilJvmKt$$ExternalSyntheticLambda0.m$1("invalid enum value, something is very wrong!!");
        return null;
    }

    @Override
    public final void write(Object value, ByteBuffer buf) {
        write((RoomVisibility) value, buf);
    }
}
