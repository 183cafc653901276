/*
 * Converts a FormattedBody to and from bytes. The layout is a 4-byte format index, 1 for Html or 2
 * for Unknown followed by its format string, and then the body string. write and read keep this
 * order, and allocationSize returns an upper bound for the same layout. No presence tag is written
 * here; callers holding an optional FormattedBody write the tag themselves before calling write.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;

import kotlin.NoWhenBranchMatchedException;
import kotlin.text.Charsets;

public final class FfiConverterTypeFormattedBody implements FfiConverterRustBuffer {
    /**
     * Shared stateless instance, used by the file message converter when it writes a formatted
     * caption.
     */
    public static final FfiConverterTypeFormattedBody INSTANCE = new FfiConverterTypeFormattedBody();

    @Override
    public final void write(Object obj, ByteBuffer byteBuffer) {
        // Casts and forwards to the typed write; other types fail with ClassCastException.
        write((FormattedBody) obj, byteBuffer);
    }

    @Override
    public final Object liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        // Calls the Kotlin interface default through DefaultImpls, passing this converter.
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    @Override
    public final long allocationSize(Object value) {
        long formatSize;
        FormattedBody formattedBody = (FormattedBody) value;
        MessageFormat messageFormat = formattedBody.getFormat();
        if (messageFormat instanceof MessageFormat$Html) {
            formatSize = 4;
        } else {
            if (!(messageFormat instanceof MessageFormat$Unknown)) {
                throw new NoWhenBranchMatchedException();
            }
            // For example, an Unknown format "md" gives 2 * 3 + 8 = 14 bytes.
            formatSize = ((MessageFormat$Unknown) messageFormat).getFormat().length() * 3L + 8L;
        }
        String body = formattedBody.getBody();
        // For example, Html with body "hi" gives 2 * 3 + 4 + 4 = 14 bytes.
        return body.length() * 3L + 4L + formatSize;
    }

    @Override
    public final Object read(ByteBuffer byteBuffer) {
        // Any index other than 1 or 2, including 0, is rejected with a RuntimeException.
        int i = byteBuffer.getInt();
        MessageFormat html;
        if (i == 1) {
            html = MessageFormat$Html.INSTANCE;
        } else {
            if (i != 2) {
                throw new RuntimeException("invalid enum value, something is very wrong!!");
            }
            // For Unknown, the format string is read before the body, matching write.
            html = new MessageFormat$Unknown(readString(byteBuffer));
        }
        return new FormattedBody(html, readString(byteBuffer));
    }

    public final void write(FormattedBody formattedBody, ByteBuffer byteBuffer) {
        MessageFormat messageFormat = formattedBody.getFormat();
        if (messageFormat instanceof MessageFormat$Html) {
            byteBuffer.putInt(1);
        } else if (messageFormat instanceof MessageFormat$Unknown) {
            byteBuffer.putInt(2);
            writeString(((MessageFormat$Unknown) messageFormat).getFormat(), byteBuffer);
        } else {
            // Reached only by a MessageFormat subtype that neither branch handles; nothing has
            // been written to the buffer at that point.
            throw new NoWhenBranchMatchedException();
        }
        writeString(formattedBody.getBody(), byteBuffer);
    }

    // Reads a UTF-8 string prefixed with its byte length.
    private static String readString(ByteBuffer byteBuffer) {
        // The length prefix counts bytes, not chars.
        byte[] bytes = new byte[byteBuffer.getInt()];
        byteBuffer.get(bytes);
        return new String(bytes, Charsets.UTF_8);
    }

    // Encodes a string as UTF-8, failing on malformed input, and writes it with its byte length.
    private static void writeString(String value, ByteBuffer byteBuffer) {
        try {
            CharsetEncoder encoder = Charsets.UTF_8.newEncoder();
            encoder.onMalformedInput(CodingErrorAction.REPORT);
            // The encoded buffer's limit is its byte count, so the prefix matches what readString
            // expects.
            ByteBuffer encoded = encoder.encode(CharBuffer.wrap(value));
            byteBuffer.putInt(encoded.limit());
            byteBuffer.put(encoded);
        } catch (CharacterCodingException e) {
            throw sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
