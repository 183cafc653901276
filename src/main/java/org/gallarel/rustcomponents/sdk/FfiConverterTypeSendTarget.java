/*
 * Converts send targets to and from a RustBuffer as a 4-byte tag: 1 for Event, 2 for Edit, 3 for
 * Redaction, 4 for Reaction. Only Reaction is followed by its key as a length-prefixed UTF-8
 * string. allocationSize bounds the bytes that write emits. read maps each tag back and
 * returns the shared INSTANCE for the three variants that carry no data.
 */
package org.gallarel.rustcomponents.sdk;

import coil3.decode.DecodeUtils$$ExternalSyntheticBUOutline0;

import io.sentry.Breadcrumb$$ExternalSyntheticOutline0;

import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;

import kotlin.text.Charsets;

import okhttp3.internal._UtilJvmKt$$ExternalSyntheticLambda0;

public final class FfiConverterTypeSendTarget implements FfiConverterRustBuffer {
    public static final FfiConverterTypeSendTarget INSTANCE = new FfiConverterTypeSendTarget();

    @Override
    public final long allocationSize(Object value) {
        // A 2-char reaction key is bounded at 2 * 3 + 8 = 14 bytes: the tag, the length prefix and
        // up to 3 bytes per char; the other targets take just the 4-byte tag.
        SendTarget target = (SendTarget) value;
        if ((target instanceof SendTarget$Event) || (target instanceof SendTarget$Edit) || (target instanceof SendTarget$Redaction)) {
            return 4L;
        }
        if (target instanceof SendTarget$Reaction) {
            return ((SendTarget$Reaction) target).getKey().length() * 3L + 8L;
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
        int i = buf.getInt();
        if (i == 1) {
            return SendTarget$Event.INSTANCE;
        }
        if (i == 2) {
            return SendTarget$Edit.INSTANCE;
        }
        if (i == 3) {
            return SendTarget$Redaction.INSTANCE;
        }
        if (i == 4) {
            byte[] bytes = new byte[buf.getInt()];
            buf.get(bytes);
            return new SendTarget$Reaction(new String(bytes, Charsets.UTF_8));
        }
        // Tags outside 1 to 4 reach this call with an error message.
        _UtilJvmKt$$ExternalSyntheticLambda0.m$1("invalid enum value, something is very wrong!!");
        return null;
    }

    @Override
    public final void write(Object value, ByteBuffer buf) {
        SendTarget target = (SendTarget) value;
        // These tag numbers must stay equal to the ones read checks, or values decode as the wrong
        // target.
        if (target instanceof SendTarget$Event) {
            buf.putInt(1);
            return;
        }
        if (target instanceof SendTarget$Edit) {
            buf.putInt(2);
            return;
        }
        if (target instanceof SendTarget$Redaction) {
            buf.putInt(3);
            return;
        }
        if (target instanceof SendTarget$Reaction) {
            buf.putInt(4);
            String key = ((SendTarget$Reaction) target).getKey();
            ByteBuffer encoded = Breadcrumb$$ExternalSyntheticOutline0.m(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, key);
            Breadcrumb$$ExternalSyntheticOutline0.m(encoded, buf, encoded);
            return;
        }
        DecodeUtils$$ExternalSyntheticBUOutline0.m();
    }
}
