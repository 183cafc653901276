/*
 * Converts room-list errors to and from the tagged byte layout used across the native boundary.
 * Each error starts with a 4-byte variant tag from 1 to 7. Five variants carry one UTF-8 string,
 * one carries nothing, and IncorrectRoomMembership carries a list of expected memberships followed
 * by the actual one. allocationSize bounds the buffer size, write fills it, and read
 * parses the same layout back, so the tags and field order in write and read must stay in step.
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

import kotlin.ULong;
import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;
import kotlin.collections.UCollectionsKt;

import okhttp3.internal._UtilJvmKt$$ExternalSyntheticLambda0;

import org.slf4j.event.Level$EnumUnboxingLocalUtility;

public final class FfiConverterTypeRoomListError implements FfiConverterRustBuffer {
    /**
     * Shared stateless converter instance.
     */
    public static final FfiConverterTypeRoomListError INSTANCE = new FfiConverterTypeRoomListError();

    @Override
    public final long allocationSize(Object o) {
        RoomListException value = (RoomListException) o;
        if (value instanceof RoomListException.SlidingSync) {
            // Tag, 4-byte length prefix and worst-case UTF-8 bytes. Example: an error text of 10
            // chars gives 10*3 + 8 = 38.
            return ((RoomListException.SlidingSync) value).getError().length() * 3L + 8L;
        }
        if (value instanceof RoomListException.UnknownList) {
            return ((RoomListException.UnknownList) value).getListName().length() * 3L + 8L;
        }
        if (value instanceof RoomListException.InputCannotBeApplied) {
            // This variant has no payload, only the tag.
            return 4L;
        }
        if (value instanceof RoomListException.RoomNotFound) {
            return ((RoomListException.RoomNotFound) value).getRoomName().length() * 3L + 8L;
        }
        if (value instanceof RoomListException.InvalidRoomId) {
            return ((RoomListException.InvalidRoomId) value).getError().length() * 3L + 8L;
        }
        if (value instanceof RoomListException.EventCache) {
            return ((RoomListException.EventCache) value).getError().length() * 3L + 8L;
        }
        if (value instanceof RoomListException.IncorrectRoomMembership) {
            RoomListException.IncorrectRoomMembership incorrectRoomMembership = (RoomListException.IncorrectRoomMembership) value;
            List<Membership> expected = incorrectRoomMembership.getExpected();
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(expected, 10));
            Iterator<Membership> it = expected.iterator();
            while (it.hasNext()) {
                it.next();
                // Each expected membership costs a fixed 4 bytes, whatever its value. Example: 2
                // expected entries give 8 + 12 = 20.
                arrayList.add(FfiConverterULong.box(4L));
            }
            // Tag, list length and the actual membership take 4 bytes each
            return UCollectionsKt.sumOfULong(arrayList) + 12L;
        }
        // Reached only when the value matches none of the listed error variants.
        DecodeUtils$$ExternalSyntheticBUOutline0.m();
        return 0L;
    }

    @Override
    public final Object liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    @Override
    public final Object read(ByteBuffer buf) {
        // Switches on the 4-byte tag and reads the payload that write emits for it. A short buffer
        // makes the ByteBuffer getters throw BufferUnderflowException.
        switch (buf.getInt()) {
            case 1: {
                // Length-prefixed UTF-8 string. A negative length fails in the array allocation
                // and is not caught here.
                byte[] bytes = new byte[buf.getInt()];
                buf.get(bytes);
                return new RoomListException.SlidingSync(new String(bytes, Charsets.UTF_8));
            }
            case 2: {
                byte[] bytes = new byte[buf.getInt()];
                buf.get(bytes);
                return new RoomListException.UnknownList(new String(bytes, Charsets.UTF_8));
            }
            case 3:
                // A new exception object is built on every read, unlike the shared singletons used
                // for payload-free filter kinds.
                return new RoomListException.InputCannotBeApplied();
            case 4: {
                byte[] bytes = new byte[buf.getInt()];
                buf.get(bytes);
                return new RoomListException.RoomNotFound(new String(bytes, Charsets.UTF_8));
            }
            case 5: {
                byte[] bytes = new byte[buf.getInt()];
                buf.get(bytes);
                return new RoomListException.InvalidRoomId(new String(bytes, Charsets.UTF_8));
            }
            case 6: {
                byte[] bytes = new byte[buf.getInt()];
                buf.get(bytes);
                return new RoomListException.EventCache(new String(bytes, Charsets.UTF_8));
            }
            case 7: {
                // The count of expected memberships comes first; the single actual membership
                // follows the whole list.
                int count = buf.getInt();
                ArrayList arrayList = new ArrayList(count);
                for (int index = 0; index < count; index++) {
                    Membership expected;
                    try {
                        // Enum values are serialized as ordinal + 1
                        expected = Membership.values()[buf.getInt() - 1];
                    } catch (IndexOutOfBoundsException e) {
                        Union$$ExternalSyntheticBUOutline0.m("invalid enum value, something is very wrong!!", e);
                        // If one enum value is out of range, the partially built list is dropped
                        // and null is returned.
                        return null;
                    }
                    arrayList.add(expected);
                }
                Membership actual;
                try {
                    // Read only after the whole list, matching the order in which write emits the
                    // actual value.
                    actual = Membership.values()[buf.getInt() - 1];
                } catch (IndexOutOfBoundsException e) {
                    Union$$ExternalSyntheticBUOutline0.m("invalid enum value, something is very wrong!!", e);
                    return null;
                }
                return new RoomListException.IncorrectRoomMembership(arrayList, actual);
            }
            default:
                // Any tag outside 1 to 7 ends here and null is returned.
                _UtilJvmKt$$ExternalSyntheticLambda0.m$1("invalid error enum value, something is very wrong!!");
                return null;
        }
    }

    @Override
    public final void write(Object o, ByteBuffer buf) {
        RoomListException value = (RoomListException) o;
        if (value instanceof RoomListException.SlidingSync) {
            buf.putInt(1);
            String error = ((RoomListException.SlidingSync) value).getError();
            // The encoder is set to REPORT, so malformed input is reported as an error instead of
            // being replaced.
            ByteBuffer encoded = Breadcrumb$$ExternalSyntheticOutline0.m(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, error);
            Breadcrumb$$ExternalSyntheticOutline0.m(encoded, buf, encoded);
            return;
        }
        if (value instanceof RoomListException.UnknownList) {
            buf.putInt(2);
            String listName = ((RoomListException.UnknownList) value).getListName();
            ByteBuffer encoded = Breadcrumb$$ExternalSyntheticOutline0.m(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, listName);
            Breadcrumb$$ExternalSyntheticOutline0.m(encoded, buf, encoded);
            return;
        }
        if (value instanceof RoomListException.InputCannotBeApplied) {
            buf.putInt(3);
            return;
        }
        if (value instanceof RoomListException.RoomNotFound) {
            buf.putInt(4);
            String roomName = ((RoomListException.RoomNotFound) value).getRoomName();
            ByteBuffer encoded = Breadcrumb$$ExternalSyntheticOutline0.m(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, roomName);
            Breadcrumb$$ExternalSyntheticOutline0.m(encoded, buf, encoded);
            return;
        }
        if (value instanceof RoomListException.InvalidRoomId) {
            buf.putInt(5);
            String error = ((RoomListException.InvalidRoomId) value).getError();
            ByteBuffer encoded = Breadcrumb$$ExternalSyntheticOutline0.m(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, error);
            Breadcrumb$$ExternalSyntheticOutline0.m(encoded, buf, encoded);
            return;
        }
        if (value instanceof RoomListException.EventCache) {
            buf.putInt(6);
            String error = ((RoomListException.EventCache) value).getError();
            ByteBuffer encoded = Breadcrumb$$ExternalSyntheticOutline0.m(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, error);
            Breadcrumb$$ExternalSyntheticOutline0.m(encoded, buf, encoded);
            return;
        }
        if (value instanceof RoomListException.IncorrectRoomMembership) {
            buf.putInt(7);
            RoomListException.IncorrectRoomMembership incorrectRoomMembership = (RoomListException.IncorrectRoomMembership) value;
            // read expects a
            // 4-byte count before the entries.
            Iterator it = Level$EnumUnboxingLocalUtility.m(incorrectRoomMembership.getExpected(), buf);
            while (it.hasNext()) {
                Membership expected = (Membership) it.next();
                // Stored as ordinal+1, which read undoes with -1, so the order of the Membership
                // constants is part of the byte layout.
                buf.putInt(expected.ordinal() + 1);
            }
            Membership actual = incorrectRoomMembership.getActual();
            // Written last, after the whole expected list, which read relies on.
            buf.putInt(actual.ordinal() + 1);
            return;
        }
        // Reached only when the value matches none of the listed error variants, and nothing is
        // written.
        DecodeUtils$$ExternalSyntheticBUOutline0.m();
    }
}
