/*
 * Encodes a nullable string as a presence byte, then, when present, a 4-byte UTF-8 byte length and
 * the bytes.
 */
package org.gallarel.rustcomponents.sdk;

import io.sentry.Breadcrumb$$ExternalSyntheticOutline0;

import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;

import kotlin.text.Charsets;

public final class FfiConverterOptionalString implements FfiConverterRustBuffer {
   public static final FfiConverterOptionalString INSTANCE = new FfiConverterOptionalString();

   public final long allocationSize(String value) {
      // Example: "hi" is sized 1 + 4 + 6 = 11, though write puts only 7 bytes, since 3 bytes per
      // char is the UTF-8 worst case.
      return value == null ? 1L : 1 + 4L + value.length() * 3L;
   }

   @Override
   public final Object liftFromRustBuffer(RustBuffer.ByValue rbuf) {
      return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
   }

   @Override
   public final String read(ByteBuffer buf) {
      // Any presence byte other than 0 counts as present.
      if (buf.get() == (byte)0) {
         return null;
      }
      byte[] bytes = new byte[buf.getInt()];
      buf.get(bytes);
      return new String(bytes, Charsets.UTF_8);
   }

   public final void write(String value, ByteBuffer buf) {
      if (value == null) {
         buf.put((byte)0);
      } else {
         buf.put((byte)1);
         ByteBuffer buffer = Breadcrumb$$ExternalSyntheticOutline0.m(Charsets.UTF_8.newEncoder(),
               CodingErrorAction.REPORT, value);
         // The limit of the encoded buffer is its byte length, which read uses to size its array.
         buf.putInt(buffer.limit());
         buf.put(buffer);
      }
   }

   @Override
   public final long allocationSize(Object value) {
      // Object bridge for the interface; a non-String value fails the cast.
      return allocationSize((String)value);
   }

   @Override
   public final void write(Object value, ByteBuffer buf) {
      write((String)value, buf);
   }
}
