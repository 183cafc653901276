/*
 * Converts RoomSendQueueUpdate values to and from a byte layout in a RustBuffer, through the
 * shared INSTANCE. Every variant starts with a 4-byte int tag from 1 to 7, and each string follows
 * as a 4-byte byte count plus its UTF-8 bytes. allocationSize bounds the bytes, write
 * emits fields in a fixed order, and read must consume them in exactly that order. A field added
 * to one of the three must therefore be added to all three at the same position. Nested wedge
 * errors go through FfiConverterTypeQueueWedgeError in all three steps.
 */
package org.gallarel.rustcomponents.sdk;

import coil3.decode.DecodeUtils$$ExternalSyntheticBUOutline0;

import io.sentry.Breadcrumb$$ExternalSyntheticOutline0;

import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;

import kotlin.text.Charsets;

import okhttp3.internal._UtilJvmKt$$ExternalSyntheticLambda0;

import org.slf4j.event.Level$EnumUnboxingLocalUtility;

public final class FfiConverterTypeRoomSendQueueUpdate implements FfiConverterRustBuffer {
    /**
     * There are no fields besides this singleton, so every method works only on its arguments and
     * one shared instance is enough.
     */
    public static final FfiConverterTypeRoomSendQueueUpdate INSTANCE = new FfiConverterTypeRoomSendQueueUpdate();

    @Override
    public final long allocationSize(Object value) {
        RoomSendQueueUpdate update = (RoomSendQueueUpdate) value;
        // Each variant has a 4-byte tag; strings are a 4-byte length plus up to 3 bytes per char.
        if (update instanceof RoomSendQueueUpdate$NewLocalEvent) {
            return ((RoomSendQueueUpdate$NewLocalEvent) update).getTransactionId().length() * 3L + 8L;
        }
        if (update instanceof RoomSendQueueUpdate$CancelledLocalEvent) {
            return ((RoomSendQueueUpdate$CancelledLocalEvent) update).getTransactionId().length() * 3L + 8L;
        }
        if (update instanceof RoomSendQueueUpdate$ReplacedLocalEvent) {
            return ((RoomSendQueueUpdate$ReplacedLocalEvent) update).getTransactionId().length() * 3L + 8L;
        }
        if (update instanceof RoomSendQueueUpdate$SendError) {
            RoomSendQueueUpdate$SendError sendError = (RoomSendQueueUpdate$SendError) update;
            // The 8 counted with the transaction id already covers the tag, the wedge error adds
            // its own size, and the final 1 is the recoverable flag byte.
            long transactionIdSize = sendError.getTransactionId().length() * 3L + 8L;
            return FfiConverterTypeQueueWedgeError.allocationSize(sendError.getError()) + transactionIdSize + 1L;
        }
        if (update instanceof RoomSendQueueUpdate$RetryEvent) {
            return ((RoomSendQueueUpdate$RetryEvent) update).getTransactionId().length() * 3L + 8L;
        }
        if (update instanceof RoomSendQueueUpdate$SentEvent) {
            RoomSendQueueUpdate$SentEvent sentEvent = (RoomSendQueueUpdate$SentEvent) update;
            long transactionIdSize = sentEvent.getTransactionId().length() * 3L + 8L;
            return Breadcrumb$$ExternalSyntheticOutline0.m(sentEvent.getEventId().length(), 3L, 4L, transactionIdSize);
        }
        if (update instanceof RoomSendQueueUpdate$MediaUpload) {
            // For a 10-char relatedTo with a file this gives 30 + 8 + 9 + 24 = 71 bytes; without a
            // file it gives 63.
            RoomSendQueueUpdate$MediaUpload mediaUpload = (RoomSendQueueUpdate$MediaUpload) update;
            // Optional file: 1 flag byte, plus an 8-byte handle when present; then index and progress longs.
            return mediaUpload.getRelatedTo().length() * 3L + 8L + (mediaUpload.getFile() != null ? 9L : 1L) + 24L;
        }
        // Reached only when the update is none of the seven variants checked above.
        DecodeUtils$$ExternalSyntheticBUOutline0.m();
        return 0L;
    }

    @Override
    public final Object liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, byValue);
    }

    @Override
    public final Object read(ByteBuffer buf) {
        // This stays null unless the MediaUpload case sees a nonzero presence byte.
        MediaSource file = null;
        // The leading tag picks the variant and must match the number that write puts first for
        // that variant.
        switch (buf.getInt()) {
            case 1: {
                // The prefix is a byte count, so the array holds exactly the UTF-8 bytes that were
                // written; a negative prefix makes the array allocation throw.
                byte[] bytes = new byte[buf.getInt()];
                buf.get(bytes);
                return new RoomSendQueueUpdate$NewLocalEvent(new String(bytes, Charsets.UTF_8));
            }
            case 2: {
                byte[] bytes = new byte[buf.getInt()];
                buf.get(bytes);
                return new RoomSendQueueUpdate$CancelledLocalEvent(new String(bytes, Charsets.UTF_8));
            }
            case 3: {
                byte[] bytes = new byte[buf.getInt()];
                buf.get(bytes);
                return new RoomSendQueueUpdate$ReplacedLocalEvent(new String(bytes, Charsets.UTF_8));
            }
            case 4: {
                byte[] bytes = new byte[buf.getInt()];
                buf.get(bytes);
                String transactionId = new String(bytes, Charsets.UTF_8);
                // Java evaluates arguments left to right, so the wedge error is read before the
                // recoverable byte, matching write; any nonzero byte counts as true.
                return new RoomSendQueueUpdate$SendError(transactionId, FfiConverterTypeQueueWedgeError.read_2(buf), buf.get() != 0);
            }
            case 5: {
                byte[] bytes = new byte[buf.getInt()];
                buf.get(bytes);
                return new RoomSendQueueUpdate$RetryEvent(new String(bytes, Charsets.UTF_8));
            }
            case 6: {
                byte[] transactionIdBytes = new byte[buf.getInt()];
                buf.get(transactionIdBytes);
                String transactionId = new String(transactionIdBytes, Charsets.UTF_8);
                // The event id follows the transaction id with its own length prefix.
                byte[] eventIdBytes = new byte[buf.getInt()];
                String eventId = Level$EnumUnboxingLocalUtility.m(buf, eventIdBytes, eventIdBytes, Charsets.UTF_8);
                return new RoomSendQueueUpdate$SentEvent(transactionId, eventId);
            }
            case 7: {
                byte[] bytes = new byte[buf.getInt()];
                buf.get(bytes);
                String relatedTo = new String(bytes, Charsets.UTF_8);
                // A presence byte of 0 leaves file null; otherwise an 8-byte handle follows and is
                // wrapped in a new MediaSource.
                if (buf.get() != 0) {
                    file = new MediaSource(buf.getLong());
                }
                // Three longs follow in write's order: the index, then current and total, which
                // are combined into one AbstractProgress.
                long index = buf.getLong();
                long current = buf.getLong();
                long total = buf.getLong();
                return new RoomSendQueueUpdate$MediaUpload(relatedTo, file, index, new AbstractProgress(current, total));
            }
            default:
                // Any tag outside 1 to 7 reaches this call with an error message.
                _UtilJvmKt$$ExternalSyntheticLambda0.m$1("invalid enum value, something is very wrong!!");
                return null;
        }
    }

    @Override
    public final void write(Object value, ByteBuffer buf) {
        RoomSendQueueUpdate update = (RoomSendQueueUpdate) value;
        if (update instanceof RoomSendQueueUpdate$NewLocalEvent) {
            buf.putInt(1);
            String transactionId = ((RoomSendQueueUpdate$NewLocalEvent) update).getTransactionId();
            ByteBuffer encoded = Breadcrumb$$ExternalSyntheticOutline0.m(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, transactionId);
            Breadcrumb$$ExternalSyntheticOutline0.m(encoded, buf, encoded);
            return;
        }
        if (update instanceof RoomSendQueueUpdate$CancelledLocalEvent) {
            buf.putInt(2);
            String transactionId = ((RoomSendQueueUpdate$CancelledLocalEvent) update).getTransactionId();
            ByteBuffer encoded = Breadcrumb$$ExternalSyntheticOutline0.m(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, transactionId);
            Breadcrumb$$ExternalSyntheticOutline0.m(encoded, buf, encoded);
            return;
        }
        if (update instanceof RoomSendQueueUpdate$ReplacedLocalEvent) {
            buf.putInt(3);
            String transactionId = ((RoomSendQueueUpdate$ReplacedLocalEvent) update).getTransactionId();
            ByteBuffer encoded = Breadcrumb$$ExternalSyntheticOutline0.m(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, transactionId);
            Breadcrumb$$ExternalSyntheticOutline0.m(encoded, buf, encoded);
            return;
        }
        if (update instanceof RoomSendQueueUpdate$SendError) {
            buf.putInt(4);
            RoomSendQueueUpdate$SendError sendError = (RoomSendQueueUpdate$SendError) update;
            ByteBuffer encoded = Breadcrumb$$ExternalSyntheticOutline0.m(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, sendError.getTransactionId());
            // The prefix is encoded.limit(), the UTF-8 byte count rather than the char count, so
            // read sizes its array to the exact bytes.
            buf.putInt(encoded.limit());
            buf.put(encoded);
            FfiConverterTypeQueueWedgeError.write(sendError.getError(), buf);
            // The recoverable flag is a single byte, 1 or 0, which read treats as true when
            // nonzero.
            buf.put(sendError.isRecoverable() ? (byte) 1 : (byte) 0);
            return;
        }
        if (update instanceof RoomSendQueueUpdate$RetryEvent) {
            buf.putInt(5);
            String transactionId = ((RoomSendQueueUpdate$RetryEvent) update).getTransactionId();
            ByteBuffer encoded = Breadcrumb$$ExternalSyntheticOutline0.m(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, transactionId);
            Breadcrumb$$ExternalSyntheticOutline0.m(encoded, buf, encoded);
            return;
        }
        if (update instanceof RoomSendQueueUpdate$SentEvent) {
            buf.putInt(6);
            RoomSendQueueUpdate$SentEvent sentEvent = (RoomSendQueueUpdate$SentEvent) update;
            // read parses both strings as a 4-byte length plus bytes, so these writes must produce
            // that same layout.
            FfiConverterString.INSTANCE.write(sentEvent.getTransactionId(), buf);
            FfiConverterString.INSTANCE.write(sentEvent.getEventId(), buf);
            return;
        }
        if (update instanceof RoomSendQueueUpdate$MediaUpload) {
            buf.putInt(7);
            RoomSendQueueUpdate$MediaUpload mediaUpload = (RoomSendQueueUpdate$MediaUpload) update;
            ByteBuffer encoded = Breadcrumb$$ExternalSyntheticOutline0.m(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, mediaUpload.getRelatedTo());
            buf.putInt(encoded.limit());
            buf.put(encoded);
            MediaSource file = mediaUpload.getFile();
            // The presence byte tells read whether an 8-byte handle follows.
            if (file == null) {
                buf.put((byte) 0);
            } else {
                buf.put((byte) 1);
                // read wraps the long from uniffiCloneHandle in a new MediaSource.
                buf.putLong(file.uniffiCloneHandle());
            }
            // Index, current and total take 8 bytes each, which matches the 24 counted in
            // allocationSize.
            buf.putLong(mediaUpload.getIndex());
            AbstractProgress progress = mediaUpload.getProgress();
            buf.putLong(progress.getCurrent());
            buf.putLong(progress.getTotal());
            return;
        }
        DecodeUtils$$ExternalSyntheticBUOutline0.m();
    }
}
