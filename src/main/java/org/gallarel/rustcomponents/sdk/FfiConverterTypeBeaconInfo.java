/*
 * Writes a BeaconInfo in this order: a length-prefixed UTF-8 geo URI, an 8-byte timestamp, and an
 * optional description behind a presence byte. Failures from the strict UTF-8 encoder are rethrown
 * unchanged, without being wrapped.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CodingErrorAction;

import kotlin.text.Charsets;

public abstract class FfiConverterTypeBeaconInfo implements FfiConverterRustBuffer<BeaconInfo> {
    public static void write(BeaconInfo value, ByteBuffer buf) {
        try {
            String geoUri = value.getGeoUri();
            ByteBuffer encodedGeoUri = Charsets.UTF_8.newEncoder().onMalformedInput(CodingErrorAction.REPORT).encode(CharBuffer.wrap(geoUri));
            buf.putInt(encodedGeoUri.limit());
            buf.put(encodedGeoUri);
            // The timestamp sits between the two strings, so a reader must take its 8 bytes right
            // after the geo URI bytes.
            buf.putLong(value.getTs());
            String description = value.getDescription();
            if (description == null) {
                buf.put((byte) 0);
            } else {
                buf.put((byte) 1);
                ByteBuffer encodedDescription = Charsets.UTF_8.newEncoder().onMalformedInput(CodingErrorAction.REPORT).encode(CharBuffer.wrap(description));
                buf.putInt(encodedDescription.limit());
                buf.put(encodedDescription);
            }
        } catch (Throwable thrown) {
            // sneakyThrow throws by itself, and the throw here only lets the compiler treat the
            // catch block as ending.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked encoding exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
