package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;

/** The shared body of FfiConverterRustBuffer.liftFromRustBuffer, as Kotlin names it for Java callers. */
public final class FfiConverterRustBuffer$DefaultImpls {
    private FfiConverterRustBuffer$DefaultImpls() {
    }

    /** Reads one value from the buffer, which must hold nothing after it. */
    public static Object liftFromRustBuffer(FfiConverterRustBuffer<?> converter, RustBuffer.ByValue rbuf) {
        ByteBuffer buf = rbuf.asByteBuffer();
        Object item = converter.read(buf);
        if (buf.hasRemaining()) {
            throw new RuntimeException("junk remaining in buffer after lifting, something is very wrong!!");
        }
        return item;
    }
}
