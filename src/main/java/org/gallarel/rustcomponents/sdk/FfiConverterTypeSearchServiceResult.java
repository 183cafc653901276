/*
 * Converts a search result, whose only variant is a message, to and from a RustBuffer. The layout
 * is tag 1 and the room id, then the message's event id, sender, sender profile, timeline content
 * and an 8-byte timestamp. write emits the fields in that order, read_2 consumes them in the same
 * order, and allocationSize adds up a bound for each. Profile and content are handled by
 * the FfiConverterTypeProfileDetails and FfiConverterTypeTimelineItemContent singletons.
 */
package org.gallarel.rustcomponents.sdk;

import coil3.decode.DecodeUtils$$ExternalSyntheticBUOutline0;

import io.sentry.Breadcrumb$$ExternalSyntheticOutline0;

import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;

import kotlin.text.Charsets;

import okhttp3.internal._UtilJvmKt$$ExternalSyntheticLambda0;

import org.slf4j.event.Level$EnumUnboxingLocalUtility;

public abstract class FfiConverterTypeSearchServiceResult implements FfiConverterRustBuffer<SearchServiceResult$Message> {
    public static long allocationSize(SearchServiceResult$Message message) {
        if (message instanceof SearchServiceResult$Message) {
            // Only the room id carries the tag, so it adds 8 (tag plus length prefix) while the
            // event id adds 4; for a 10-char room id and a 20-char event id that is 38 and 64
            // bytes.
            long roomIdSize = message.getRoomId().length() * 3L + 8L;
            MessageSearchResult result = message.getResult();
            long eventIdSize = result.getEventId().length() * 3L + 4L;
            long withSender = Breadcrumb$$ExternalSyntheticOutline0.m(result.getSender().length(), 3L, 4L, eventIdSize);
            long withProfile = FfiConverterTypeProfileDetails.INSTANCE.allocationSize(result.getSenderProfile()) + withSender;
            // The trailing 8 bytes hold the timestamp.
            return FfiConverterTypeTimelineItemContent.INSTANCE.allocationSize(result.getContent()) + withProfile + 8L + roomIdSize;
        }
        DecodeUtils$$ExternalSyntheticBUOutline0.m();
        return 0L;
    }

    public static SearchServiceResult$Message read_2(ByteBuffer buf) {
        // Any tag other than 1 falls through to the error call below.
        if (buf.getInt() == 1) {
            byte[] roomIdBytes = new byte[buf.getInt()];
            buf.get(roomIdBytes);
            String roomId = new String(roomIdBytes, Charsets.UTF_8);
            byte[] eventIdBytes = new byte[buf.getInt()];
            String eventId = Level$EnumUnboxingLocalUtility.m(buf, eventIdBytes, eventIdBytes, Charsets.UTF_8);
            byte[] senderBytes = new byte[buf.getInt()];
            String sender = Level$EnumUnboxingLocalUtility.m(buf, senderBytes, senderBytes, Charsets.UTF_8);
            ProfileDetails senderProfile = FfiConverterTypeProfileDetails.INSTANCE.read(buf);
            TimelineItemContent content = FfiConverterTypeTimelineItemContent.INSTANCE.read(buf);
            // The timestamp is read last, after the nested converters have consumed their bytes,
            // and the inner MessageSearchResult is built before it is wrapped with the room id.
            long timestamp = buf.getLong();
            MessageSearchResult result = new MessageSearchResult(eventId, sender, senderProfile, content, timestamp);
            return new SearchServiceResult$Message(roomId, result);
        }
        _UtilJvmKt$$ExternalSyntheticLambda0.m$1("invalid enum value, something is very wrong!!");
        return null;
    }

    public static void write(SearchServiceResult$Message message, ByteBuffer buf) {
        if (message instanceof SearchServiceResult$Message) {
            buf.putInt(1);
            ByteBuffer encoded = Breadcrumb$$ExternalSyntheticOutline0.m(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, message.getRoomId());
            // The room id prefix is the encoded byte count, which read_2 uses to size its array.
            buf.putInt(encoded.limit());
            buf.put(encoded);
            MessageSearchResult result = message.getResult();
            FfiConverterString.INSTANCE.write(result.getEventId(), buf);
            FfiConverterString.INSTANCE.write(result.getSender(), buf);
            FfiConverterTypeProfileDetails.INSTANCE.write(result.getSenderProfile(), buf);
            FfiConverterTypeTimelineItemContent.INSTANCE.write(result.getContent(), buf);
            buf.putLong(result.getTimestamp());
            return;
        }
        DecodeUtils$$ExternalSyntheticBUOutline0.m();
    }
}
