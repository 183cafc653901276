/*
 * Converts a map of string keys to 32-bit ints to and from a byte buffer. write emits a 4-byte
 * entry count and then, for each entry, a 4-byte key length, the UTF-8 key bytes and a 4-byte
 * value. read consumes exactly that layout in the same order, and allocationSize gives an
 * upper bound on what write needs; the Object overloads cast and forward to the typed methods.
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

public final class FfiConverterMapStringInt implements FfiConverterRustBuffer {
    public static final FfiConverterMapStringInt INSTANCE = new FfiConverterMapStringInt();

    @Override
    public final Object liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public final Map<String, Integer> read(ByteBuffer buf) {

        // The count comes first, and each pass consumes one key-value pair. If the count exceeds
        // the entries actually present, getInt or get runs past the buffer end and fails with a
        // buffer underflow.
        int _len = buf.getInt();
        MapBuilder<String, Integer> m = new MapBuilder<>(_len);

        while(_len > 0) {
            _len-=1;

            byte[] keyBytes = new byte[buf.getInt()];
            buf.get(keyBytes);
            String k = new String(keyBytes, Charsets.UTF_8);

            int v = buf.getInt();

            // A repeated key keeps the later value, as with any Map put.
            m.put(k, v);
        }
        return m.build();


    }
    public final void write(Map<String, Integer> value, ByteBuffer buf) {
        buf.putInt(value.size());
        value.forEach((k, v) -> {

            ByteBuffer encodedKey = Breadcrumb$$ExternalSyntheticOutline0.m(Charsets.UTF_8.newEncoder(),
                    CodingErrorAction.REPORT, k);
            buf.putInt(encodedKey.limit());
            buf.put(encodedKey);
            buf.putInt(v);

        });


    }
    /**
     * Overestimates on purpose: length() counts UTF-16 chars, and each encodes to at most 3 UTF-8
     * bytes. For example, key "ab" gives 2*3+8 = 14, so a one-entry map reserves 4+14 = 18 bytes
     * while write uses 4+4+2+4 = 14.
     */
    public final long allocationSize(Map<String, Integer> value) {
        ArrayList sizes = new ArrayList<>(value.size());
        for (Map.Entry<String, Integer> entry : value.entrySet()) {
            // 4-byte length prefix, up to 3 bytes per char, 4-byte int value
            Breadcrumb$$ExternalSyntheticOutline0.m(entry.getKey().length() * 3L + 8L, sizes);
        }

        return 4L + UCollectionsKt.sumOfULong(sizes);
    }

    @Override
    public final long allocationSize(Object o) {
        return allocationSize((Map<String, Integer>) o);
    }

    @Override
    public final void write(Object o, ByteBuffer buf) {
        write((Map<String, Integer>) o, buf);
    }
}
