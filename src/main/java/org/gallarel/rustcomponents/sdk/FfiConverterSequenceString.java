/*
 * Converts a non-null list of strings to and from a 4-byte element count followed by each string
 * as a 4-byte UTF-8 byte length and its bytes. The typed allocationSize and write do the work, and
 * the Object overloads cast and forward to them.
 */
package org.gallarel.rustcomponents.sdk;

import io.sentry.Breadcrumb$$ExternalSyntheticOutline0;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;
import kotlin.collections.UCollectionsKt;

public final class FfiConverterSequenceString implements FfiConverterRustBuffer {
   public static final FfiConverterSequenceString INSTANCE = new FfiConverterSequenceString();

   public final long allocationSize(List<String> value) {
      ArrayList sizes = new ArrayList(CollectionsKt.collectionSizeOrDefault(value, 10));

      for (String item : value) {
         // Each item costs its 4-byte length plus 3 bytes per char; for ["ab", "c"] this is 10 +
         // 7, and with the count the total is 21.
         Breadcrumb$$ExternalSyntheticOutline0.m(4L + item.length() * 3L, sizes);
      }

      return 4L + UCollectionsKt.sumOfULong(sizes);
   }

   @Override
   public final Object liftFromRustBuffer(RustBuffer.ByValue rbuf) {
      return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
   }

   @Override
   public final List<String> read(ByteBuffer buf) {
      int count = buf.getInt();
      ArrayList<String> items = new ArrayList<>(count);

      // Items come back in written order; a count of zero yields an empty list.
      for (int i = 0; i < count; i++) {
         byte[] bytes = new byte[buf.getInt()];
         buf.get(bytes);
         Charset charset = Charsets.UTF_8;
         items.add(new String(bytes, charset));
      }

      return items;
   }

   public final void write(List<String> value, ByteBuffer buf) {
      buf.putInt(value.size());
      Iterator<String> iterator = value.iterator();

      while (iterator.hasNext()) {
         String item = iterator.next();
         ByteBuffer encoded = Breadcrumb$$ExternalSyntheticOutline0.m(Charsets.UTF_8.newEncoder(),
               CodingErrorAction.REPORT, item);
         // The prefix is the encoded byte count, not the char count.
         buf.putInt(encoded.limit());
         buf.put(encoded);
      }
   }

   @Override
   public final void write(Object value, ByteBuffer buf) {
      write((List<String>)value, buf);
   }

   @Override
   public final long allocationSize(Object value) {
      return allocationSize((List<String>)value);
   }
}
