/*
 * Converts a map from string keys to Receipt values, where each Receipt here carries only an
 * optional unsigned 64-bit timestamp. After a 4-byte entry count, each entry is a 4-byte key
 * length and UTF-8 key bytes, then one presence byte. When that byte is 1, an 8-byte timestamp
 * follows. read, write and allocationSize must agree on that optional tail.
 */
package org.gallarel.rustcomponents.sdk;

import io.sentry.Breadcrumb$$ExternalSyntheticOutline0;

import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;
import java.util.Map;

import kotlin.ULong;
import kotlin.collections.builders.MapBuilder;
import kotlin.text.Charsets;
import kotlin.collections.UCollectionsKt;

public final class FfiConverterMapStringTypeReceipt implements FfiConverterRustBuffer {
    public static final FfiConverterMapStringTypeReceipt INSTANCE = new FfiConverterMapStringTypeReceipt();

    @Override
    public final Object liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public final Object read(ByteBuffer buf) {

        int _len = buf.getInt();
        MapBuilder<String, Receipt> m = new MapBuilder<>(_len);

        while(_len > 0) {
            _len-=1;

            byte[] keyBytes = new byte[buf.getInt()];
            buf.get(keyBytes);
            String k = new String(keyBytes, Charsets.UTF_8);

            ULong timestamp;
            // Only a zero byte means absent on read; any other byte is treated as present, though
            // write emits only 0 or 1.
            if (buf.get() == 0) {
                timestamp = null;
            } else {
                // ULong wraps the raw 64 bits, so timestamps above Long.MAX_VALUE survive the
                // round trip even though getLong returns them as negatives.
                timestamp = FfiConverterULong.box(buf.getLong());
            }
            Receipt v = new Receipt(timestamp);

            m.put(k, v);
        }
        return m.build();


    }
    public final void write(Map<String, Receipt> value, ByteBuffer buf) {
        buf.putInt(value.size());
        value.forEach((k, v) -> {

            ByteBuffer encodedKey = Breadcrumb$$ExternalSyntheticOutline0.m(Charsets.UTF_8.newEncoder(),
                    CodingErrorAction.REPORT, k);
            buf.putInt(encodedKey.limit());
            buf.put(encodedKey);
            ULong timestamp = v.getTimestamp();
            if (timestamp == null) {
                buf.put((byte) 0);
                // This return ends only the current lambda call, so forEach moves on to the next
                // entry. Without it, a null timestamp would be dereferenced at timestamp.data.
                return;
            }
            buf.put((byte) 1);
            buf.putLong(FfiConverterULong.bits(timestamp));

        });


    }
    /**
     * Worked example: key "r" with a timestamp gives (1*3+4) + 9 = 16, for a total of 20, while
     * write uses 4+4+1+1+8 = 18. Without a timestamp the entry is 7+1 = 8, for a total of 12.
     */
    public final long allocationSize(Map<String, Receipt> value) {
        ArrayList sizes = new ArrayList<>(value.size());
        for (Map.Entry<String, Receipt> entry : value.entrySet()) {
            long keySize = entry.getKey().length() * 3L + 4L;
            // presence flag, plus 8 bytes when a timestamp is set
            Breadcrumb$$ExternalSyntheticOutline0.m(
                    keySize + (entry.getValue().getTimestamp() == null ? 1L : 9L), sizes);
        }

        return 4L + UCollectionsKt.sumOfULong(sizes);
    }

    @Override
    public final long allocationSize(Object o) {
        return allocationSize((Map<String, Receipt>) o);
    }

    @Override
    public final void write(Object o, ByteBuffer buf) {
        write((Map<String, Receipt>) o, buf);
    }
}
