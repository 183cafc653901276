/*
 * Encodes and decodes FileMessageContent through static methods. The fields go in this order: a
 * required filename, an optional caption, an optional formatted caption, a required media source
 * handle and an optional FileInfo. read_2 and write must follow the same order. Optional parts
 * carry a one-byte presence tag, while the filename and source have none. Nested values go to the
 * formatted-body and FileInfo converters, and allocationSize adds their worst-case sizes so the
 * buffer can be allocated before write runs.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;

import kotlin.NoWhenBranchMatchedException;
import kotlin.text.Charsets;

public abstract class FfiConverterTypeFileMessageContent implements FfiConverterRustBuffer<FileMessageContent> {
    public static FileMessageContent read_2(ByteBuffer byteBuffer) {
        // Arguments are evaluated left to right, so the reads happen in wire order; the formatted
        // caption's tag is consumed inside the optional converter, unlike the caption and info
        // tags, which are read here.
        return new FileMessageContent(readString(byteBuffer), byteBuffer.get() == 0 ? null : readString(byteBuffer), FfiConverterOptionalTypeFormattedBody.INSTANCE.read(byteBuffer), new MediaSource(byteBuffer.getLong()), byteBuffer.get() == 0 ? null : FfiConverterTypeFileInfo.INSTANCE.read(byteBuffer));
    }

    public static void write(FileMessageContent fileMessageContent, ByteBuffer byteBuffer) {
        // The filename is required, so it gets no presence tag.
        writeString(fileMessageContent.getFilename(), byteBuffer);
        String caption = fileMessageContent.getCaption();
        if (caption == null) {
            byteBuffer.put((byte) 0);
        } else {
            byteBuffer.put((byte) 1);
            writeString(caption, byteBuffer);
        }
        FormattedBody formattedBody = fileMessageContent.getFormattedCaption();
        if (formattedBody == null) {
            byteBuffer.put((byte) 0);
        } else {
            byteBuffer.put((byte) 1);
            // The tag is written here and FfiConverterTypeFormattedBody writes only the bare
            // value; on the read side both are handled by the optional converter.
            FfiConverterTypeFormattedBody.INSTANCE.write(formattedBody, byteBuffer);
        }
        // The source is required, so its 8-byte handle follows with no tag.
        byteBuffer.putLong(fileMessageContent.getSource().uniffiCloneHandle());
        FileInfo fileInfo = fileMessageContent.getInfo();
        if (fileInfo == null) {
            byteBuffer.put((byte) 0);
        } else {
            byteBuffer.put((byte) 1);
            FfiConverterTypeFileInfo.INSTANCE.write(fileInfo, byteBuffer);
        }
    }

    public static long allocationSize(FileMessageContent fileMessageContent) {
        // Strings are sized at 3 bytes per char plus a 4-byte length; for example, "report.pdf"
        // (10 chars) gives 34.
        long filenameSize = fileMessageContent.getFilename().length() * 3L + 4L;
        String caption = fileMessageContent.getCaption();
        // 5 is the 4-byte length plus the 1-byte presence tag.
        long filenameAndCaptionSize = filenameSize + (caption == null ? 1L : caption.length() * 3L + 5L);
        FormattedBody formattedBody = fileMessageContent.getFormattedCaption();
        long formattedCaptionSize;
        if (formattedBody == null) {
            formattedCaptionSize = 1L;
        } else {
            MessageFormat format = formattedBody.getFormat();
            long formatSize;
            if (format instanceof MessageFormat$Html) {
                formatSize = 4L;
            } else {
                if (!(format instanceof MessageFormat$Unknown)) {
                    throw new NoWhenBranchMatchedException();
                }
                // An Unknown format costs its 4-byte variant index, the string's 4-byte length and
                // up to 3 bytes per char; Html costs the index alone.
                formatSize = ((MessageFormat$Unknown) format).getFormat().length() * 3L + 8L;
            }
            // Body string, format and one presence tag; this repeats
            // FfiConverterTypeFormattedBody.allocationSize inline, so the two must change
            // together.
            formattedCaptionSize = formattedBody.getBody().length() * 3L + 4L + formatSize + 1L;
        }
        // The media source handle takes 8 bytes.
        long sizeBeforeInfo = filenameAndCaptionSize + formattedCaptionSize + 8L;
        FileInfo fileInfo = fileMessageContent.getInfo();
        // A present FileInfo costs its own bound plus the tag; an absent one costs only the tag.
        return sizeBeforeInfo + (fileInfo != null ? FfiConverterTypeFileInfo.INSTANCE.allocationSize(fileInfo) + 1 : 1);
    }

    // Reads a UTF-8 string prefixed with its byte length.
    private static String readString(ByteBuffer byteBuffer) {
        byte[] bytes = new byte[byteBuffer.getInt()];
        byteBuffer.get(bytes);
        return new String(bytes, Charsets.UTF_8);
    }

    // Encodes a string as UTF-8, failing on malformed input, and writes it with its byte length.
    private static void writeString(String value, ByteBuffer byteBuffer) {
        try {
            CharsetEncoder encoder = Charsets.UTF_8.newEncoder();
            encoder.onMalformedInput(CodingErrorAction.REPORT);
            ByteBuffer encoded = encoder.encode(CharBuffer.wrap(value));
            byteBuffer.putInt(encoded.limit());
            byteBuffer.put(encoded);
        } catch (CharacterCodingException e) {
            // Encoding failures surface as an unchecked throw out of write.
            throw sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
