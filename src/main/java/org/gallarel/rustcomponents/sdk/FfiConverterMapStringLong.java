/*
 * Same map codec as the Int variant, but with 64-bit values. The wire layout is a 4-byte entry
 * count, then per entry a 4-byte key length, the UTF-8 key bytes and an 8-byte value. read and
 * write must walk that layout identically, and allocationSize reserves an upper bound
 * before writing.
 */
package org.gallarel.rustcomponents.sdk;

import io.sentry.Breadcrumb$$ExternalSyntheticOutline0;

import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;
import java.util.Map;

import kotlin.collections.builders.MapBuilder;
import kotlin.text.Charsets;
import kotlin.collections.UCollectionsKt;

public final class FfiConverterMapStringLong implements FfiConverterRustBuffer {
    public static final FfiConverterMapStringLong INSTANCE = new FfiConverterMapStringLong();

    @Override
    public final Object liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    /**
     * Declared to return Object but builds a Map<String, Long>. The 8-byte getLong here must match
     * putLong in write, so the value width has to change on both sides together or every later key
     * is misread.
     */
    @Override
    public final Object read(ByteBuffer buf) {

        int _len = buf.getInt();
        MapBuilder<String, Long> m = new MapBuilder<>(_len);

        while(_len > 0) {
            _len-=1;

            byte[] keyBytes = new byte[buf.getInt()];
            buf.get(keyBytes);
            String k = new String(keyBytes, Charsets.UTF_8);

            // Reading the value right after the key bytes keeps buf positioned at the next entry's
            // key length.
            long v = buf.getLong();

            m.put(k, v);
        }
        return m.build();


    }
    public final void write(Map<String, Long> value, ByteBuffer buf) {
        buf.putInt(value.size());
        value.forEach((k, v) -> {

            ByteBuffer encodedKey = Breadcrumb$$ExternalSyntheticOutline0.m(Charsets.UTF_8.newEncoder(),
                    CodingErrorAction.REPORT, k);
            buf.putInt(encodedKey.limit());
            buf.put(encodedKey);
            buf.putLong(v);

        });


    }
    /**
     * Per entry this reserves 3 bytes per char plus 12 for the length prefix and the long. For
     * example, key "abc" gives 3*3+12 = 21, so the total is 4+21 = 25, while write uses 4+4+3+8 =
     * 19.
     */
    public final long allocationSize(Map<String, Long> value) {
        ArrayList sizes = new ArrayList<>(value.size());
        for (Map.Entry<String, Long> entry : value.entrySet()) {
            // 4-byte length prefix, up to 3 bytes per char, 8-byte long value
            Breadcrumb$$ExternalSyntheticOutline0.m(entry.getKey().length() * 3L + 12L, sizes);
        }

        return 4L + UCollectionsKt.sumOfULong(sizes);
    }

    @Override
    public final long allocationSize(Object o) {
        return allocationSize((Map<String, Long>) o);
    }

    @Override
    public final void write(Object o, ByteBuffer buf) {
        write((Map<String, Long>) o, buf);
    }
}
