/*
 * Converts room-list filter kinds to and from the byte layout used across the native boundary,
 * where every value starts with a 4-byte variant tag. allocationSize gives a worst-case
 * byte count for a buffer. write fills that buffer with the tag and any payload, and read_2
 * rebuilds the value from the same layout. All and Any hold nested filters, so all three methods
 * recurse into themselves or into the sequence converter. Tags, field order and enum encoding must
 * match exactly between write and read_2, or every later value in the buffer is misread.
 */
package org.gallarel.rustcomponents.sdk;

import coil3.decode.DecodeUtils$$ExternalSyntheticBUOutline0;

import com.sun.jna.Union$$ExternalSyntheticBUOutline0;

import io.sentry.Breadcrumb$$ExternalSyntheticOutline0;

import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;
import kotlin.collections.UCollectionsKt;

import okhttp3.internal._UtilJvmKt$$ExternalSyntheticLambda0;

import org.slf4j.event.Level$EnumUnboxingLocalUtility;

import uniffi.matrix_sdk_ui.RoomListFilterCategory;
import uniffi.matrix_sdk_ui.RoomListFilterReadReceipts;

public final class FfiConverterTypeRoomListEntriesDynamicFilterKind implements FfiConverterRustBuffer {
    /**
     * Shared stateless converter; the static methods below do the work and the interface overrides
     * at the end only cast and delegate to them.
     */
    public static final FfiConverterTypeRoomListEntriesDynamicFilterKind INSTANCE = new FfiConverterTypeRoomListEntriesDynamicFilterKind();

    /**
     * Returns an upper bound, not an exact size: strings count 3 bytes per char, and each variant
     * adds its 4-byte tag plus any payload. The order of the instanceof checks does not matter
     * because each variant matches only one branch.
     */
    public static long allocationSize(RoomListEntriesDynamicFilterKind roomListEntriesDynamicFilterKind) {
        if (roomListEntriesDynamicFilterKind instanceof RoomListEntriesDynamicFilterKind$All) {
            // Nested filters are sized by the sequence converter, which in turn calls back into
            // this converter for each element; the extra 4 is this value's own tag.
            return FfiConverterSequenceTypeRoomListEntriesDynamicFilterKind.INSTANCE.allocationSize(((RoomListEntriesDynamicFilterKind$All) roomListEntriesDynamicFilterKind).getFilters()) + 4L;
        }
        if (roomListEntriesDynamicFilterKind instanceof RoomListEntriesDynamicFilterKind$Any) {
            return FfiConverterSequenceTypeRoomListEntriesDynamicFilterKind.INSTANCE.allocationSize(((RoomListEntriesDynamicFilterKind$Any) roomListEntriesDynamicFilterKind).getFilters()) + 4L;
        }
        if (roomListEntriesDynamicFilterKind instanceof RoomListEntriesDynamicFilterKind$Identifiers) {
            List<String> identifiers = ((RoomListEntriesDynamicFilterKind$Identifiers) roomListEntriesDynamicFilterKind).getIdentifiers();
            // Pre-sizes the list to the identifier count, or to 10 when the source is not a
            // Collection.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(identifiers, 10));
            Iterator<String> it = identifiers.iterator();
            while (it.hasNext()) {
                // Worst case of 3 UTF-8 bytes per char plus the length prefix
                Breadcrumb$$ExternalSyntheticOutline0.m(it.next().length() * 3L + 4L, arrayList);
            }
            // Adds 8 for the tag and the list count. Example: ["ab", "xyz"] gives (2*3+4) +
            // (3*3+4) = 23, plus 8 = 31.
            return UCollectionsKt.sumOfULong(arrayList) + 8L;
        }
        // These variants carry no payload, so only the 4-byte tag is counted.
        if ((roomListEntriesDynamicFilterKind instanceof RoomListEntriesDynamicFilterKind$NonSpace) || (roomListEntriesDynamicFilterKind instanceof RoomListEntriesDynamicFilterKind$Space) || (roomListEntriesDynamicFilterKind instanceof RoomListEntriesDynamicFilterKind$NonLeft) || (roomListEntriesDynamicFilterKind instanceof RoomListEntriesDynamicFilterKind$Joined)) {
            return 4L;
        }
        // Tag plus one 4-byte int for the read-receipts enum value.
        if (roomListEntriesDynamicFilterKind instanceof RoomListEntriesDynamicFilterKind$ReadReceipts) {
            return 8L;
        }
        if ((roomListEntriesDynamicFilterKind instanceof RoomListEntriesDynamicFilterKind$Favourite) || (roomListEntriesDynamicFilterKind instanceof RoomListEntriesDynamicFilterKind$LowPriority) || (roomListEntriesDynamicFilterKind instanceof RoomListEntriesDynamicFilterKind$NonLowPriority) || (roomListEntriesDynamicFilterKind instanceof RoomListEntriesDynamicFilterKind$NonFavorite) || (roomListEntriesDynamicFilterKind instanceof RoomListEntriesDynamicFilterKind$Invite)) {
            return 4L;
        }
        if (roomListEntriesDynamicFilterKind instanceof RoomListEntriesDynamicFilterKind$Category) {
            // Tag plus one 4-byte int for the category enum value, the same layout as
            // ReadReceipts.
            return 8L;
        }
        if (roomListEntriesDynamicFilterKind instanceof RoomListEntriesDynamicFilterKind$None) {
            return 4L;
        }
        if (roomListEntriesDynamicFilterKind instanceof RoomListEntriesDynamicFilterKind$NormalizedMatchRoomName) {
            // Tag, 4-byte length prefix and worst-case UTF-8 bytes. Example: pattern "abc" gives
            // 3*3 + 8 = 17.
            return ((RoomListEntriesDynamicFilterKind$NormalizedMatchRoomName) roomListEntriesDynamicFilterKind).getPattern().length() * 3L + 8L;
        }
        if (roomListEntriesDynamicFilterKind instanceof RoomListEntriesDynamicFilterKind$FuzzyMatchRoomName) {
            return ((RoomListEntriesDynamicFilterKind$FuzzyMatchRoomName) roomListEntriesDynamicFilterKind).getPattern().length() * 3L + 8L;
        }
        if (roomListEntriesDynamicFilterKind instanceof RoomListEntriesDynamicFilterKind$DeduplicateVersions) {
            return 4L;
        }
        // Reached only when the value matches none of the listed variants.
        DecodeUtils$$ExternalSyntheticBUOutline0.m();
        return 0L;
    }

    /**
     * Reads the tag, then exactly the payload that write emits for that tag, advancing the
     * buffer's position as it goes. Tags run from 1 to 18. A short buffer makes the ByteBuffer
     * getters throw BufferUnderflowException.
     */
    public static RoomListEntriesDynamicFilterKind read_2(ByteBuffer byteBuffer) {
        int tag = byteBuffer.getInt();
        switch (tag) {
            case 1: {
                // A count precedes the nested filters. Each one is read by a recursive call, so
                // deep nesting uses Java stack.
                int count = byteBuffer.getInt();
                ArrayList arrayList = new ArrayList(count);
                for (int index = 0; index < count; index++) {
                    // Each recursive call consumes one complete nested filter, including any
                    // filters it nests in turn, before the loop reads the next.
                    arrayList.add(read_2(byteBuffer));
                }
                return new RoomListEntriesDynamicFilterKind$All(arrayList);
            }
            case 2: {
                int count = byteBuffer.getInt();
                ArrayList arrayList = new ArrayList(count);
                for (int index = 0; index < count; index++) {
                    arrayList.add(read_2(byteBuffer));
                }
                return new RoomListEntriesDynamicFilterKind$Any(arrayList);
            }
            case 3: {
                int count = byteBuffer.getInt();
                ArrayList arrayList = new ArrayList(count);
                for (int index = 0; index < count; index++) {
                    // Each identifier is a 4-byte length followed by that many UTF-8 bytes. A
                    // negative length fails in the array allocation with
                    // NegativeArraySizeException, which is not caught here.
                    byte[] bytes = new byte[byteBuffer.getInt()];
                    byteBuffer.get(bytes);
                    arrayList.add(new String(bytes, Charsets.UTF_8));
                }
                return new RoomListEntriesDynamicFilterKind$Identifiers(arrayList);
            }
            case 4:
                // Payload-free variants return the shared INSTANCE objects, so repeated reads
                // allocate nothing.
                return RoomListEntriesDynamicFilterKind$NonSpace.INSTANCE;
            case 5:
                return RoomListEntriesDynamicFilterKind$Space.INSTANCE;
            case 6:
                return RoomListEntriesDynamicFilterKind$NonLeft.INSTANCE;
            case 7:
                return RoomListEntriesDynamicFilterKind$Joined.INSTANCE;
            case 8: {
                RoomListFilterReadReceipts readReceipts;
                try {
                    // Enum values are serialized as ordinal + 1
                    readReceipts = RoomListFilterReadReceipts.values()[byteBuffer.getInt() - 1];
                } catch (IndexOutOfBoundsException e) {
                    Union$$ExternalSyntheticBUOutline0.m("invalid enum value, something is very wrong!!", e);
                    // The helper is called with the message and the cause, then null is returned
                    // instead of a filter.
                    return null;
                }
                return new RoomListEntriesDynamicFilterKind$ReadReceipts(readReceipts);
            }
            case 9:
                return RoomListEntriesDynamicFilterKind$Favourite.INSTANCE;
            case 10:
                return RoomListEntriesDynamicFilterKind$LowPriority.INSTANCE;
            case 11:
                return RoomListEntriesDynamicFilterKind$NonLowPriority.INSTANCE;
            case 12:
                return RoomListEntriesDynamicFilterKind$NonFavorite.INSTANCE;
            case 13:
                return RoomListEntriesDynamicFilterKind$Invite.INSTANCE;
            case 14: {
                RoomListFilterCategory category;
                try {
                    // Uses the same ordinal+1 encoding and failure handling as the read-receipts
                    // case.
                    category = RoomListFilterCategory.values()[byteBuffer.getInt() - 1];
                } catch (IndexOutOfBoundsException e) {
                    Union$$ExternalSyntheticBUOutline0.m("invalid enum value, something is very wrong!!", e);
                    return null;
                }
                return new RoomListEntriesDynamicFilterKind$Category(category);
            }
            case 15:
                return RoomListEntriesDynamicFilterKind$None.INSTANCE;
            case 16: {
                // The pattern string is a 4-byte length followed by UTF-8 bytes, read the same way
                // in case 17.
                byte[] bytes = new byte[byteBuffer.getInt()];
                byteBuffer.get(bytes);
                return new RoomListEntriesDynamicFilterKind$NormalizedMatchRoomName(new String(bytes, Charsets.UTF_8));
            }
            case 17: {
                byte[] bytes = new byte[byteBuffer.getInt()];
                byteBuffer.get(bytes);
                return new RoomListEntriesDynamicFilterKind$FuzzyMatchRoomName(new String(bytes, Charsets.UTF_8));
            }
            case 18:
                return RoomListEntriesDynamicFilterKind$DeduplicateVersions.INSTANCE;
            default:
                // Any tag outside 1 to 18 comes here; the helper gets the message and null is
                // returned.
                _UtilJvmKt$$ExternalSyntheticLambda0.m$1("invalid enum value, something is very wrong!!");
                return null;
        }
    }

    /**
     * Writes the 4-byte tag first, then the payload, using the same tag numbers read_2 switches
     * on. The buffer must already hold at least allocationSize bytes.
     */
    public static void write(RoomListEntriesDynamicFilterKind roomListEntriesDynamicFilterKind, ByteBuffer byteBuffer) {
        if (roomListEntriesDynamicFilterKind instanceof RoomListEntriesDynamicFilterKind$All) {
            byteBuffer.putInt(1);
            // read_2 expects a 4-byte count right after the tag, then the elements. Each element
            // is written recursively, so its own tag and payload follow in order.
            Iterator it = Level$EnumUnboxingLocalUtility.m(((RoomListEntriesDynamicFilterKind$All) roomListEntriesDynamicFilterKind).getFilters(), byteBuffer);
            while (it.hasNext()) {
                write((RoomListEntriesDynamicFilterKind) it.next(), byteBuffer);
            }
            return;
        }
        if (roomListEntriesDynamicFilterKind instanceof RoomListEntriesDynamicFilterKind$Any) {
            byteBuffer.putInt(2);
            Iterator it2 = Level$EnumUnboxingLocalUtility.m(((RoomListEntriesDynamicFilterKind$Any) roomListEntriesDynamicFilterKind).getFilters(), byteBuffer);
            while (it2.hasNext()) {
                write((RoomListEntriesDynamicFilterKind) it2.next(), byteBuffer);
            }
            return;
        }
        if (roomListEntriesDynamicFilterKind instanceof RoomListEntriesDynamicFilterKind$Identifiers) {
            byteBuffer.putInt(3);
            Iterator it3 = Level$EnumUnboxingLocalUtility.m(((RoomListEntriesDynamicFilterKind$Identifiers) roomListEntriesDynamicFilterKind).getIdentifiers(), byteBuffer);
            while (it3.hasNext()) {
                String identifier = (String) it3.next();
                // The encoder is set to REPORT, so malformed input such as an unpaired surrogate
                // is reported as an error instead of being replaced.
                ByteBuffer encoded = Breadcrumb$$ExternalSyntheticOutline0.m(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, identifier);
                Breadcrumb$$ExternalSyntheticOutline0.m(encoded, byteBuffer, encoded);
            }
            return;
        }
        if (roomListEntriesDynamicFilterKind instanceof RoomListEntriesDynamicFilterKind$NonSpace) {
            byteBuffer.putInt(4);
            return;
        }
        if (roomListEntriesDynamicFilterKind instanceof RoomListEntriesDynamicFilterKind$Space) {
            byteBuffer.putInt(5);
            return;
        }
        if (roomListEntriesDynamicFilterKind instanceof RoomListEntriesDynamicFilterKind$NonLeft) {
            byteBuffer.putInt(6);
            return;
        }
        if (roomListEntriesDynamicFilterKind instanceof RoomListEntriesDynamicFilterKind$Joined) {
            byteBuffer.putInt(7);
            return;
        }
        if (roomListEntriesDynamicFilterKind instanceof RoomListEntriesDynamicFilterKind$ReadReceipts) {
            byteBuffer.putInt(8);
            RoomListFilterReadReceipts expect = ((RoomListEntriesDynamicFilterKind$ReadReceipts) roomListEntriesDynamicFilterKind).getExpect();
            // The stored value is ordinal+1, which read_2 undoes with -1. Reordering the enum's
            // constants changes what is written.
            byteBuffer.putInt(expect.ordinal() + 1);
            return;
        }
        if (roomListEntriesDynamicFilterKind instanceof RoomListEntriesDynamicFilterKind$Favourite) {
            byteBuffer.putInt(9);
            return;
        }
        if (roomListEntriesDynamicFilterKind instanceof RoomListEntriesDynamicFilterKind$LowPriority) {
            byteBuffer.putInt(10);
            return;
        }
        if (roomListEntriesDynamicFilterKind instanceof RoomListEntriesDynamicFilterKind$NonLowPriority) {
            byteBuffer.putInt(11);
            return;
        }
        if (roomListEntriesDynamicFilterKind instanceof RoomListEntriesDynamicFilterKind$NonFavorite) {
            byteBuffer.putInt(12);
            return;
        }
        if (roomListEntriesDynamicFilterKind instanceof RoomListEntriesDynamicFilterKind$Invite) {
            byteBuffer.putInt(13);
            return;
        }
        if (roomListEntriesDynamicFilterKind instanceof RoomListEntriesDynamicFilterKind$Category) {
            byteBuffer.putInt(14);
            RoomListFilterCategory expect = ((RoomListEntriesDynamicFilterKind$Category) roomListEntriesDynamicFilterKind).getExpect();
            // Written with the same ordinal+1 rule, so the category enum's constant order is also
            // part of the byte layout.
            byteBuffer.putInt(expect.ordinal() + 1);
            return;
        }
        if (roomListEntriesDynamicFilterKind instanceof RoomListEntriesDynamicFilterKind$None) {
            byteBuffer.putInt(15);
            return;
        }
        if (roomListEntriesDynamicFilterKind instanceof RoomListEntriesDynamicFilterKind$NormalizedMatchRoomName) {
            byteBuffer.putInt(16);
            String pattern = ((RoomListEntriesDynamicFilterKind$NormalizedMatchRoomName) roomListEntriesDynamicFilterKind).getPattern();
            // Same length-prefixed UTF-8 encoding as the identifiers. Tag 16 here and tag 17 below
            // keep the two pattern variants apart, since their payloads look identical.
            ByteBuffer encoded = Breadcrumb$$ExternalSyntheticOutline0.m(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, pattern);
            Breadcrumb$$ExternalSyntheticOutline0.m(encoded, byteBuffer, encoded);
            return;
        }
        if (roomListEntriesDynamicFilterKind instanceof RoomListEntriesDynamicFilterKind$FuzzyMatchRoomName) {
            byteBuffer.putInt(17);
            String pattern = ((RoomListEntriesDynamicFilterKind$FuzzyMatchRoomName) roomListEntriesDynamicFilterKind).getPattern();
            ByteBuffer encoded = Breadcrumb$$ExternalSyntheticOutline0.m(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, pattern);
            Breadcrumb$$ExternalSyntheticOutline0.m(encoded, byteBuffer, encoded);
            return;
        }
        if (roomListEntriesDynamicFilterKind instanceof RoomListEntriesDynamicFilterKind$DeduplicateVersions) {
            // Highest tag in use; a new variant needs a matching branch here, in read_2 and in the
            // size method.
            byteBuffer.putInt(18);
            return;
        }
        // Reached only when the value matches none of the listed variants, and nothing is written.
        DecodeUtils$$ExternalSyntheticBUOutline0.m();
    }

    @Override
    public final long allocationSize(Object value) {
        // The interface passes Object; the cast throws ClassCastException for any other type.
        return allocationSize((RoomListEntriesDynamicFilterKind) value);
    }

    @Override
    public final Object liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        // Delegates to the shared default lifting logic with this converter and casts the result.
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    @Override
    public final Object read(ByteBuffer buf) {
        // Delegates to the static reader, so recursive reads and interface reads share one code
        // path.
        return read_2(buf);
    }

    @Override
    public final void write(Object value, ByteBuffer buf) {
        // Delegates to the static writer overload chosen by the cast argument type.
        write((RoomListEntriesDynamicFilterKind) value, buf);
    }
}
