/*
 * Converts a map from string keys to lists of strings. Each entry is a 4-byte key length and UTF-8
 * key bytes, followed by a 4-byte item count and, per item, a 4-byte length and UTF-8 bytes, all
 * after a leading 4-byte entry count. read consumes that nesting in order; write emits the key and
 * count itself and passes each encoded item to a helper. allocationSize sizes the outer
 * count, keys, list counts and items as an upper bound.
 */
package org.gallarel.rustcomponents.sdk;

import io.sentry.Breadcrumb$$ExternalSyntheticOutline0;

import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.builders.MapBuilder;
import kotlin.text.Charsets;
import kotlin.collections.UCollectionsKt;

public final class FfiConverterMapStringSequenceString implements FfiConverterRustBuffer {
    public static final FfiConverterMapStringSequenceString INSTANCE = new FfiConverterMapStringSequenceString();

    @Override
    public final Object liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public final Map<String, List<String>> read(ByteBuffer buf) {

        int _len = buf.getInt();
        MapBuilder<String, List<String>> m = new MapBuilder<>(_len);

        while(_len > 0) {
            _len-=1;

            byte[] keyBytes = new byte[buf.getInt()];
            buf.get(keyBytes);
            String k = new String(keyBytes, Charsets.UTF_8);

            // Each value list carries its own count, independent of the outer entry count. An
            // empty list is encoded as count 0 and reads back as an empty ArrayList, not null.
            int count = buf.getInt();
            List<String> v = new ArrayList<>(count);
            for (int i = 0; i < count; i++) {
                // Every item is length-prefixed, so read needs no separator and an empty string is
                // just a zero length with no bytes.
                byte[] itemBytes = new byte[buf.getInt()];
                buf.get(itemBytes);
                v.add(new String(itemBytes, Charsets.UTF_8));
            }

            m.put(k, v);
        }
        return m.build();


    }
    public final void write(Map<String, ? extends List<String>> value, ByteBuffer buf) {
        buf.putInt(value.size());
        value.forEach((k, v) -> {

            ByteBuffer encodedKey = Breadcrumb$$ExternalSyntheticOutline0.m(Charsets.UTF_8.newEncoder(),
                    CodingErrorAction.REPORT, k);
            buf.putInt(encodedKey.limit());
            buf.put(encodedKey);
            // The list size is written before any item so read can size the ArrayList and know
            // when the entry ends.
            buf.putInt(v.size());
            for (String item : v) {
                ByteBuffer encodedItem = Breadcrumb$$ExternalSyntheticOutline0.m(Charsets.UTF_8.newEncoder(),
                        CodingErrorAction.REPORT, item);
                Breadcrumb$$ExternalSyntheticOutline0.m(encodedItem, buf, encodedItem);
            }

        });


    }
    /**
     * Worked example: key "k" with items ["ab", ""] gives keySize 1*3+4 = 7 and item sizes 2*3+4 =
     * 10 and 0*3+4 = 4, summing to 14. The entry is then 14+4+7 = 25, and the map total is 4+25 =
     * 29.
     */
    public final long allocationSize(Map<String, ? extends List<String>> value) {
        ArrayList sizes = new ArrayList<>(value.size());
        for (Map.Entry<String, ? extends List<String>> entry : value.entrySet()) {
            long keySize = entry.getKey().length() * 3L + 4L;
            List<String> items = entry.getValue();
            ArrayList itemSizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
            for (String item : items) {
                Breadcrumb$$ExternalSyntheticOutline0.m(item.length() * 3L + 4L, itemSizes);
            }
            // list size prefix plus its items, plus the key
            Breadcrumb$$ExternalSyntheticOutline0.m(UCollectionsKt.sumOfULong(itemSizes) + 4L + keySize, sizes);
        }

        return 4L + UCollectionsKt.sumOfULong(sizes);
    }

    @Override
    public final void write(Object o, ByteBuffer buf) {
        write((Map<String, ? extends List<String>>) o, buf);
    }

    @Override
    public final long allocationSize(Object o) {
        return allocationSize((Map<String, ? extends List<String>>) o);
    }
}
