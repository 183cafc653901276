/*
 * Converts a nullable list of strings to and from a byte buffer using a leading presence byte. A 0
 * means null; a 1 is followed by a 4-byte item count and, per item, a 4-byte length and UTF-8
 * bytes. read and write mirror that layout, and allocationSize returns 1 for null or an
 * upper bound otherwise.
 */
package org.gallarel.rustcomponents.sdk;

import io.sentry.Breadcrumb$$ExternalSyntheticOutline0;

import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;
import kotlin.collections.UCollectionsKt;

public final class FfiConverterOptionalSequenceString implements FfiConverterRustBuffer {
    public static final FfiConverterOptionalSequenceString INSTANCE = new FfiConverterOptionalSequenceString();

    @Override
    public final long allocationSize(Object o) {
        List<String> value = (List<String>) o;
        // A null list costs exactly the single presence byte that write emits.
        if (value == null) {
            return 1L;
        }
        // For example, ["hi"] gives one item size of 2*3+4 = 10, for a total of 5+10 = 15, while
        // write uses 1+4+4+2 = 11.
        ArrayList sizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(value, 10));
        for (String item : value) {
            Breadcrumb$$ExternalSyntheticOutline0.m(item.length() * 3L + 4L, sizes);
        }

        // presence flag + list size prefix
        return 5L + UCollectionsKt.sumOfULong(sizes);
    }

    @Override
    public final Object liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public final Object read(ByteBuffer buf) {

        // Only exactly zero means absent; any other byte is read as a present list.
        if (buf.get() == (byte)0) {
            return null;
        }
        int len = buf.getInt();

        // An empty list stays distinct from null: it is encoded as flag 1 with count 0 and reads
        // back as an empty ArrayList.
        ArrayList<String> list = new ArrayList<>(len);
        for(int i = 0; i < len; i++) {
            byte[] itemBytes = new byte[buf.getInt()];
            buf.get(itemBytes);
            list.add(new String(itemBytes, Charsets.UTF_8));
        }

        return list;


    }

    @Override
    public final void write(Object o, ByteBuffer buf) {
        List<String> value = (List<String>) o;
        if (value == null) {
            // Returning here skips the count, so a null writes one byte, matching the size of 1.
            buf.put((byte)0);
            return;
        } else {
            buf.put((byte)1);
        }
        buf.putInt(value.size());
        value.forEach((item) -> {
            ByteBuffer encodedItem = Breadcrumb$$ExternalSyntheticOutline0.m(Charsets.UTF_8.newEncoder(),
                    CodingErrorAction.REPORT, item);
            Breadcrumb$$ExternalSyntheticOutline0.m(encodedItem, buf, encodedItem);
        });


    }
}
