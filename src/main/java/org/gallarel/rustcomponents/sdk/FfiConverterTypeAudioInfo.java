/*
 * Converts AudioInfo to and from a byte layout of three optional fields: duration, size and MIME
 * type. Each field is preceded by a presence byte, 0 for absent and 1 for present. read and write
 * walk the fields in that same order. allocationSize gives an upper bound on the bytes write
 * needs, so a buffer can be sized first. The shared INSTANCE is what the audio message converter
 * calls for its info field.
 */
package org.gallarel.rustcomponents.sdk;

import io.sentry.Breadcrumb$$ExternalSyntheticOutline0;

import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;
import java.time.DateTimeException;
import java.time.Duration;

import kotlin.ULong;
import kotlin.text.Charsets;

import okhttp3.internal._UtilJvmKt$$ExternalSyntheticLambda0;

public final class FfiConverterTypeAudioInfo implements FfiConverterRustBuffer {
    public static final FfiConverterTypeAudioInfo INSTANCE = new FfiConverterTypeAudioInfo();

    @Override
    public Object liftFromRustBuffer(RustBuffer.ByValue bufByValue) {
        // Lifting uses the interface's default body rather than logic of its own.
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, bufByValue);
    }

    @Override
    public AudioInfo read(ByteBuffer buf) {
        Duration duration;
        ULong size;
        String mimetype;
        if (buf.get() == 0) {
            duration = null;
        } else {
            long seconds = buf.getLong();
            int nanoAdjustment = buf.getInt();
            // A duration is 8 bytes of seconds followed by 4 bytes of nanoseconds. write never
            // emits negative parts, and read rejects them with DateTimeException.
            if (seconds >= 0) {
                if (nanoAdjustment < 0) {
                    throw new DateTimeException("Duration nanoseconds exceed minimum or maximum supported by uniffi");
                }
                duration = Duration.ofSeconds(seconds, nanoAdjustment);
            } else {
                throw new DateTimeException("Duration exceeds minimum or maximum value supported by uniffi");
            }
        }
        if (buf.get() == 0) {
            size = null;
        } else {
            long data = buf.getLong();
            // The 8 bytes hold the raw bits of the unsigned 64-bit value, and FfiConverterULong
            // turns them back into a ULong.
            size = FfiConverterULong.box(data);
        }
        if (buf.get() == 0) {
            mimetype = null;
        } else {
            int mimetypeLength = buf.getInt();
            // The 4-byte length is the exact count of UTF-8 bytes that follow, so reading fewer or
            // more bytes would misalign every later field.
            byte[] mimetypeBytes = new byte[mimetypeLength];
            buf.get(mimetypeBytes);
            mimetype = new String(mimetypeBytes, Charsets.UTF_8);
        }
        return new AudioInfo(duration, size, mimetype);
    }

    public void write(AudioInfo value, ByteBuffer buf) {
        Duration duration = value.getDuration();
        if (duration == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            // Negative durations are rejected here. For example, Duration.ofMillis(-1) has
            // getSeconds() == -1 and getNano() == 999,000,000, because java.time keeps the
            // nanosecond part non-negative.
            if (duration.getSeconds() < 0) {
                _UtilJvmKt$$ExternalSyntheticLambda0.m$2("Invalid duration, must be non-negative");
                return;
            }
            if (duration.getNano() < 0) {
                _UtilJvmKt$$ExternalSyntheticLambda0.m$2("Invalid duration, nano value must be non-negative");
                return;
            }
            buf.putLong(duration.getSeconds());
            buf.putInt(duration.getNano());
        }
        ULong size = value.getSize();
        if (size == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            long data = FfiConverterULong.bits(size);
            buf.putLong(data);
        }
        String mimetype = value.getMimetype();
        if (mimetype == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            ByteBuffer byteBufferEncode = Breadcrumb$$ExternalSyntheticOutline0.m(Charsets.UTF_8.newEncoder(),
                    CodingErrorAction.REPORT, mimetype);
            // length prefix followed by the UTF-8 bytes
            Breadcrumb$$ExternalSyntheticOutline0.m(byteBufferEncode, buf, byteBufferEncode);
        }
    }

    @Override
    public void write(Object value, ByteBuffer buf) {
        write((AudioInfo) value, buf);
    }

    @Override
    public long allocationSize(Object obj) {
        AudioInfo value = (AudioInfo) obj;
        // each optional field takes one presence byte
        long size = value.getDuration() != null ? 13 : 1;
        size += value.getSize() != null ? 9 : 1;
        String mimetype = value.getMimetype();
        if (mimetype != null) {
            // Three bytes per UTF-16 char is the most UTF-8 ever needs, so this overestimates
            // ASCII text rather than undercounting it.
            size += 5 + mimetype.length() * 3L;
        } else {
            size += 1;
        }
        return size;
    }
}
