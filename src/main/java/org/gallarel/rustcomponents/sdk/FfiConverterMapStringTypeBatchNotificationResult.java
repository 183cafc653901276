/*
 * Converts a map from string keys to BatchNotificationResult values, each encoded as a tagged
 * union. Result tag 1 is Ok and is followed by a status tag: 1 Event, which carries a
 * NotificationItem, then 2 EventNotFound, 3 EventFilteredOut and 4 EventRedacted. Result tag 2 is
 * Error, followed by a length-prefixed UTF-8 message. read, write and allocationSize each
 * walk the same tag tree, and the NotificationItem payload is delegated to
 * FfiConverterTypeNotificationItem, whose read_2, write and allocationSize must agree
 * with one another. Unlike the other map converters, the Object methods cast inline instead of
 * forwarding to typed overloads.
 */
package org.gallarel.rustcomponents.sdk;

import coil3.decode.DecodeUtils$$ExternalSyntheticBUOutline0;

import io.sentry.Breadcrumb$$ExternalSyntheticOutline0;

import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;
import java.util.Map;

import kotlin.collections.builders.MapBuilder;
import kotlin.text.Charsets;
import kotlin.collections.UCollectionsKt;

import okhttp3.internal._UtilJvmKt$$ExternalSyntheticLambda0;

public final class FfiConverterMapStringTypeBatchNotificationResult implements FfiConverterRustBuffer {
    public static final FfiConverterMapStringTypeBatchNotificationResult INSTANCE = new FfiConverterMapStringTypeBatchNotificationResult();

    /**
     * Bounds the encoded size per entry as key bytes plus result bytes. For example, key "id" with
     * Ok(EventRedacted) gives (2*3+4) + 8 = 18, and the map total is 22, matching the 4+4+2+4+4
     * bytes write emits. Key "id" with Error "oops" gives 10 + (4*3+8) = 30, for a total of 34.
     */
    @Override
    public final long allocationSize(Object o) {
        Map<String, BatchNotificationResult> value = (Map<String, BatchNotificationResult>) o;
        ArrayList sizes = new ArrayList<>(value.size());
        for (Map.Entry<String, BatchNotificationResult> entry : value.entrySet()) {
            long keySize = entry.getKey().length() * 3L + 4L;
            BatchNotificationResult v = entry.getValue();
            long resultSize = 0L;
            if (v instanceof BatchNotificationResult$Ok) {
                MessageType status = ((BatchNotificationResult$Ok) v).getStatus();
                if (status instanceof NotificationStatus$Event) {
                    // result tag + status tag + item
                    resultSize = FfiConverterTypeNotificationItem.allocationSize(
                            ((NotificationStatus$Event) status).getItem()) + 4L + 4L;
                } else if (status instanceof NotificationStatus$EventNotFound
                        || status instanceof NotificationStatus$EventFilteredOut
                        || status instanceof NotificationStatus$EventRedacted) {
                    // result tag + status tag
                    resultSize = 4L + 4L;
                } else {
                    DecodeUtils$$ExternalSyntheticBUOutline0.m();
                }
            } else if (v instanceof BatchNotificationResult$Error) {
                // result tag + message length prefix + message
                resultSize = ((BatchNotificationResult$Error) v).getMessage().length() * 3L + 8L;
            } else {
                DecodeUtils$$ExternalSyntheticBUOutline0.m();
            }
            Breadcrumb$$ExternalSyntheticOutline0.m(resultSize + keySize, sizes);
        }

        return 4L + UCollectionsKt.sumOfULong(sizes);
    }

    @Override
    public final Object liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this,
                value);
    }

    @Override
    public final Object read(ByteBuffer buf) {

        int _len = buf.getInt();
        MapBuilder<String, BatchNotificationResult> m = new MapBuilder<>(_len);

        while(_len > 0) {
            _len-=1;

            byte[] keyBytes = new byte[buf.getInt()];
            buf.get(keyBytes);
            String k = new String(keyBytes, Charsets.UTF_8);

            // v and status start null and are assigned only by the branches that recognize a tag.
            BatchNotificationResult v = null;
            // The tag numbering must match write: 1 for Ok, 2 for Error.
            int resultTag = buf.getInt();
            if (resultTag == 1) {
                MessageType status = null;
                // The status tag follows directly after an Ok result tag; an Error result has no
                // status tag.
                int statusTag = buf.getInt();
                if (statusTag == 1) {
                    // The item bytes follow status tag 1 and are consumed by read_2, which must
                    // leave buf at the next map key for the loop to stay aligned.
                    NotificationItem item = FfiConverterTypeNotificationItem.read_2(buf);
                    status = new NotificationStatus$Event(item);
                } else if (statusTag == 2) {
                    // The three item-less statuses are shared singletons, so no payload bytes
                    // follow their tags.
                    status = NotificationStatus$EventNotFound.INSTANCE;
                } else if (statusTag == 3) {
                    status = NotificationStatus$EventFilteredOut.INSTANCE;
                } else if (statusTag == 4) {
                    status = NotificationStatus$EventRedacted.INSTANCE;
                } else {
                    _UtilJvmKt$$ExternalSyntheticLambda0.m$1("invalid enum value, something is very wrong!!");
                }
                if (status != null) {
                    v = new BatchNotificationResult$Ok(status);
                }
            } else if (resultTag == 2) {
                // An Error message is read as a 4-byte byte length followed by that many UTF-8
                // bytes.
                byte[] messageBytes = new byte[buf.getInt()];
                buf.get(messageBytes);
                v = new BatchNotificationResult$Error(new String(messageBytes, Charsets.UTF_8));
            } else {
                _UtilJvmKt$$ExternalSyntheticLambda0.m$1("invalid enum value, something is very wrong!!");
            }

            m.put(k, v);
        }
        return m.build();


    }

    @Override
    public final void write(Object o, ByteBuffer buf) {
        Map<String, BatchNotificationResult> value = (Map<String, BatchNotificationResult>) o;
        buf.putInt(value.size());
        // Entries are written in the map's iteration order, and read rebuilds them in the order
        // they appear, so the order survives only as far as the source map defines one.
        for (Map.Entry<String, BatchNotificationResult> entry : value.entrySet()) {
            String k = entry.getKey();
            BatchNotificationResult v = entry.getValue();

            ByteBuffer encodedKey = Breadcrumb$$ExternalSyntheticOutline0.m(Charsets.UTF_8.newEncoder(),
                    CodingErrorAction.REPORT, k);
            buf.putInt(encodedKey.limit());
            buf.put(encodedKey);

            if (v instanceof BatchNotificationResult$Ok) {
                // The result tag is written before the status tag, mirroring the nesting read
                // expects.
                buf.putInt(1);
                MessageType status = ((BatchNotificationResult$Ok) v).getStatus();
                if (status instanceof NotificationStatus$Event) {
                    buf.putInt(1);
                    // The item follows status tag 1. Its size is counted by
                    // allocationSize, so any format change to NotificationItem has to
                    // keep write and that sizing in step.
                    FfiConverterTypeNotificationItem.write(((NotificationStatus$Event) status).getItem(), buf);
                } else if (status instanceof NotificationStatus$EventNotFound) {
                    buf.putInt(2);
                } else if (status instanceof NotificationStatus$EventFilteredOut) {
                    buf.putInt(3);
                } else if (status instanceof NotificationStatus$EventRedacted) {
                    buf.putInt(4);
                } else {
                    DecodeUtils$$ExternalSyntheticBUOutline0.m();
                }
            } else if (v instanceof BatchNotificationResult$Error) {
                // Tag 2 marks Error; the message then goes through the same encoder setup as keys.
                buf.putInt(2);
                String message = ((BatchNotificationResult$Error) v).getMessage();
                ByteBuffer encodedMessage = Breadcrumb$$ExternalSyntheticOutline0.m(Charsets.UTF_8.newEncoder(),
                        CodingErrorAction.REPORT, message);
                Breadcrumb$$ExternalSyntheticOutline0.m(encodedMessage, buf, encodedMessage);
            } else {
                DecodeUtils$$ExternalSyntheticBUOutline0.m();
            }
        }
    }
}
