/*
 * Serializes FileInfo to and from the byte layout used across the Rust boundary. Four optional
 * fields go in a fixed order: mimetype, size, thumbnail info and thumbnail source, each preceded
 * by a one-byte tag where 0 means absent. write and read must keep that order in step.
 * allocationSize returns an upper bound on what write emits, so a buffer can be sized before
 * writing. Strings go through the private readString and writeString helpers, thumbnail info is
 * delegated to FfiConverterTypeThumbnailInfo, and the source travels as an 8-byte handle.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;

import kotlin.ULong;
import kotlin.text.Charsets;

public final class FfiConverterTypeFileInfo implements FfiConverterRustBuffer {
    /**
     * Single stateless instance; the file message converter reaches this converter through this
     * field.
     */
    public static final FfiConverterTypeFileInfo INSTANCE = new FfiConverterTypeFileInfo();

    @Override
    public final void write(Object obj, ByteBuffer byteBuffer) {
        // Bridges the untyped interface method to the typed overload; a non-FileInfo argument
        // fails with ClassCastException.
        write((FileInfo) obj, byteBuffer);
    }

    @Override
    public final Object liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        // Java classes do not inherit the Kotlin interface's default body, so it is called through
        // DefaultImpls with this converter.
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    @Override
    public final long allocationSize(Object obj) {
        return allocationSize((FileInfo) obj);
    }

    /**
     * Example: mimetype "image/png" (9 chars), a size, no thumbnail and no source gives 32 + 9 + 1
     * + 1 = 43 bytes at most.
     */
    public final long allocationSize(FileInfo fileInfo) {
        long thumbnailInfoSize;
        String mimetype = fileInfo.getMimetype();
        // Strings take at most 3 bytes per char plus a 4-byte length; optionals add a 1-byte tag.
        long mimetypeSize = mimetype == null ? 1L : mimetype.length() * 3L + 4L + 1L;
        // A present ULong costs the tag plus 8 bytes; an absent one costs just the tag.
        long mimetypeAndSizeSize = mimetypeSize + (fileInfo.getSize() == null ? 1L : 9L);
        ThumbnailInfo thumbnailInfo = fileInfo.getThumbnailInfo();
        if (thumbnailInfo == null) {
            thumbnailInfoSize = 1;
        } else {
            long heightSize = thumbnailInfo.getHeight() == null ? 1L : 9L;
            long heightAndWidthSize = heightSize + (thumbnailInfo.getWidth() == null ? 1L : 9L);
            String thumbnailMimetype = thumbnailInfo.getMimetype();
            long thumbnailFieldsSize = heightAndWidthSize + (thumbnailMimetype == null ? 1L : thumbnailMimetype.length() * 3L + 4L + 1L);
            // The trailing 1 is the tag for the thumbnail info itself; its inner fields are each
            // optional and carry their own tags.
            thumbnailInfoSize = thumbnailFieldsSize + (thumbnailInfo.getSize() == null ? 1L : 9L) + 1;
        }
        long sizeBeforeSource = mimetypeAndSizeSize + thumbnailInfoSize;
        MediaSource mediaSource = fileInfo.getThumbnailSource();
        // A present source is its tag plus the 8-byte long that write puts.
        return sizeBeforeSource + (mediaSource != null ? 9L : 1L);
    }

    @Override
    public final FileInfo read(ByteBuffer byteBuffer) {
        // Each tag byte is consumed before deciding whether a value follows, and any non-zero tag
        // counts as present.
        String string = byteBuffer.get() == 0 ? null : readString(byteBuffer);
        ULong size = byteBuffer.get() == 0 ? null : FfiConverterULong.box(byteBuffer.getLong());
        ThumbnailInfo read = byteBuffer.get() == 0 ? null : FfiConverterTypeThumbnailInfo.INSTANCE.read(byteBuffer);
        // Java evaluates arguments left to right, so the source tag and handle are read last, in
        // wire order.
        return new FileInfo(string, size, read, byteBuffer.get() == 0 ? null : new MediaSource(byteBuffer.getLong()));
    }

    public final void write(FileInfo fileInfo, ByteBuffer byteBuffer) {
        String mimetype = fileInfo.getMimetype();
        if (mimetype == null) {
            byteBuffer.put((byte) 0);
        } else {
            byteBuffer.put((byte) 1);
            writeString(mimetype, byteBuffer);
        }
        ULong size = fileInfo.getSize();
        if (size == null) {
            byteBuffer.put((byte) 0);
        } else {
            byteBuffer.put((byte) 1);
            // The unsigned value is stored as its raw 64 bits.
            byteBuffer.putLong(FfiConverterULong.bits(size));
        }
        ThumbnailInfo thumbnailInfo = fileInfo.getThumbnailInfo();
        if (thumbnailInfo == null) {
            byteBuffer.put((byte) 0);
        } else {
            byteBuffer.put((byte) 1);
            FfiConverterTypeThumbnailInfo.INSTANCE.write(thumbnailInfo, byteBuffer);
        }
        MediaSource mediaSource = fileInfo.getThumbnailSource();
        if (mediaSource == null) {
            byteBuffer.put((byte) 0);
        } else {
            byteBuffer.put((byte) 1);
            byteBuffer.putLong(mediaSource.uniffiCloneHandle());
        }
    }

    // Reads a UTF-8 string prefixed with its byte length.
    private static String readString(ByteBuffer byteBuffer) {
        // The 4-byte length is read first; a negative length throws NegativeArraySizeException and
        // a short buffer throws BufferUnderflowException.
        byte[] bytes = new byte[byteBuffer.getInt()];
        byteBuffer.get(bytes);
        return new String(bytes, Charsets.UTF_8);
    }

    // Encodes a string as UTF-8, failing on malformed input, and writes it with its byte length.
    private static void writeString(String value, ByteBuffer byteBuffer) {
        try {
            CharsetEncoder encoder = Charsets.UTF_8.newEncoder();
            encoder.onMalformedInput(CodingErrorAction.REPORT);
            // encode returns a buffer whose limit equals the encoded byte count, which becomes the
            // length prefix; lone surrogates count as malformed and raise
            // CharacterCodingException.
            ByteBuffer encoded = encoder.encode(CharBuffer.wrap(value));
            byteBuffer.putInt(encoded.limit());
            byteBuffer.put(encoded);
        } catch (CharacterCodingException e) {
            // The checked exception is rethrown unchecked, since this method declares no throws
            // clause.
            throw sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked Throwable escape undeclared; the RuntimeException
        // return type exists only so callers can write throw.
        throw (T) thrown;
    }
}
