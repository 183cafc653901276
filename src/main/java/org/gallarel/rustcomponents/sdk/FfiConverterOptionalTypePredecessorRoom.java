/*
 * Converts an optional PredecessorRoom, writing only its room id, to and from a presence byte
 * followed, when present, by the id as a length-prefixed UTF-8 string.
 */
package org.gallarel.rustcomponents.sdk;

import io.sentry.Breadcrumb$$ExternalSyntheticOutline0;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CodingErrorAction;

import kotlin.text.Charsets;

public final class FfiConverterOptionalTypePredecessorRoom implements FfiConverterRustBuffer {
   public static final FfiConverterOptionalTypePredecessorRoom INSTANCE = new FfiConverterOptionalTypePredecessorRoom();

   @Override
   public final long allocationSize(Object value) {
      PredecessorRoom room = (PredecessorRoom)value;
      // Example: a 6-char room id sizes to 1 + 4 + 18 = 23 bytes, using 3 bytes per char as the
      // UTF-8 worst case.
      return room == null ? 1L : 1 + 4L + room.getRoomId().length() * 3L;
   }

   @Override
   public final Object liftFromRustBuffer(RustBuffer.ByValue rbuf) {
      return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
   }

   @Override
   public final Object read(ByteBuffer buf) {
      if (buf.get() == (byte)0) {
         return null;
      } else {
         // The length read is a byte count, so multi-byte characters decode correctly.
         byte[] bytes = new byte[buf.getInt()];
         buf.get(bytes);
         Charset charset = Charsets.UTF_8;
         String roomId = new String(bytes, charset);
         return new PredecessorRoom(roomId);
      }
   }

   @Override
   public final void write(Object value, ByteBuffer buf) {
      PredecessorRoom room = (PredecessorRoom)value;
      if (room == null) {
         buf.put((byte)0);
      } else {
         buf.put((byte)1);
         String roomId = room.getRoomId();
         ByteBuffer buffer = Breadcrumb$$ExternalSyntheticOutline0.m(Charsets.UTF_8.newEncoder(),
               CodingErrorAction.REPORT, roomId);
         // The byte length comes from the encoded buffer's limit and is written before the bytes.
         buf.putInt(buffer.limit());
         buf.put(buffer);
      }
   }
}
