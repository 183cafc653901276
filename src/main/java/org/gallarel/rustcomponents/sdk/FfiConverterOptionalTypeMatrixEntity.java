/*
 * Converts an optional MatrixEntity: a presence byte, then the entity's id through
 * FfiConverterTypeMatrixId and its via list as a 4-byte count of length-prefixed UTF-8 strings.
 * allocationSize adds the presence byte to FfiConverterTypeMatrixEntity's size, while read and
 * write handle the id and the list themselves, both in id-then-list order.
 */
package org.gallarel.rustcomponents.sdk;

import io.sentry.Breadcrumb$$ExternalSyntheticOutline0;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;
import java.util.List;

import kotlin.text.Charsets;

public final class FfiConverterOptionalTypeMatrixEntity implements FfiConverterRustBuffer {
   public static final FfiConverterOptionalTypeMatrixEntity INSTANCE = new FfiConverterOptionalTypeMatrixEntity();

   @Override
   public final long allocationSize(Object value) {
      MatrixEntity entity = (MatrixEntity)value;
      if (entity == null) {
         return 1L;
      } else {
         FfiConverterTypeMatrixEntity converter = FfiConverterTypeMatrixEntity.INSTANCE;
         // One byte for the presence flag on top of the entity itself.
         return 1L + converter.allocationSize(entity);
      }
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
         // The id must be read first because write puts it before the via list.
         MatrixId id = FfiConverterTypeMatrixId.read_2(buf);
         int count = buf.getInt();
         ArrayList via = new ArrayList(count);

         for (int i = 0; i < count; i++) {
            // Each server name is a 4-byte byte length followed by that many UTF-8 bytes.
            byte[] bytes = new byte[buf.getInt()];
            buf.get(bytes);
            Charset charset = Charsets.UTF_8;
            String server = new String(bytes, charset);
            via.add(server);
         }

         return new MatrixEntity(id, via);
      }
   }

   @Override
   public final void write(Object value, ByteBuffer buf) {
      MatrixEntity entity = (MatrixEntity)value;
      if (entity == null) {
         buf.put((byte)0);
      } else {
         buf.put((byte)1);
         FfiConverterTypeMatrixId.write(entity.getId(), buf);
         List via = entity.getVia();
         // The count precedes the names so read can size its list; an empty via list writes just a
         // zero count.
         buf.putInt(via.size());

         for (Object element : via) {
            String server = (String)element;
            ByteBuffer encoded = Breadcrumb$$ExternalSyntheticOutline0.m(Charsets.UTF_8.newEncoder(),
                  CodingErrorAction.REPORT, server);
            buf.putInt(encoded.limit());
            buf.put(encoded);
         }
      }
   }
}
