package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * A converter whose values cross the FFI inside a RustBuffer, in uniffi's layout (big-endian).
 * write and allocationSize take Object, so that the static-only converters may declare
 * their own typed static write.
 */
public interface FfiConverterRustBuffer<T> {
    T read(ByteBuffer buf);

    void write(Object value, ByteBuffer buf);

    long allocationSize(Object value);

    @SuppressWarnings("unchecked")
    default T liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return (T) DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    default T lift(RustBuffer.ByValue rbuf) {
        return liftFromRustBuffer(rbuf);
    }

    /** Writes value into a new RustBuffer sized by allocationSize; len is what was written. */
    default RustBuffer.ByValue lower(Object value) {
        RustBuffer.ByValue rbuf = RustBuffer.Companion.allocBytes(allocationSize(value));
        ByteBuffer buf = rbuf.data.getByteBuffer(0, rbuf.capacity).order(ByteOrder.BIG_ENDIAN);
        write(value, buf);
        rbuf.len = buf.position();
        return rbuf;
    }

    /** The shared body of liftFromRustBuffer, as Kotlin names it for Java callers. */
    final class DefaultImpls {
        private DefaultImpls() {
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
}
