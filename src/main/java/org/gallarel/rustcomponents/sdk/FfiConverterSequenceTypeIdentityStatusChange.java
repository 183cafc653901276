/*
 * Converts a list of IdentityStatusChange values, each a user id string and an IdentityState, to
 * and from the byte buffer. The layout is a 4-byte count, then per element a length-prefixed UTF-8
 * user id and a 4-byte enum tag equal to the ordinal plus one. read and write must keep this field
 * order and the same tag mapping.
 */
package org.gallarel.rustcomponents.sdk;

import com.sun.jna.Union$$ExternalSyntheticBUOutline0;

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

import uniffi.matrix_sdk_crypto.IdentityState;

public final class FfiConverterSequenceTypeIdentityStatusChange implements FfiConverterRustBuffer {
   public static final FfiConverterSequenceTypeIdentityStatusChange INSTANCE = new FfiConverterSequenceTypeIdentityStatusChange();

   @Override
   public final long allocationSize(Object value) {
      List changes = (List)value;
      ArrayList sizes = new ArrayList(CollectionsKt.collectionSizeOrDefault(changes, 10));

      for (IdentityStatusChange change : (List<IdentityStatusChange>)changes) {
         // User id prefix (4) plus 3 bytes per char, then 4 for the enum tag; a 4-char id gives 4
         // + 12 + 4 = 20, and a one-element list 24.
         long size = 4L + change.getUserId().length() * 3L + 4L;
         Breadcrumb$$ExternalSyntheticOutline0.m(size, sizes);
      }

      return 4L + UCollectionsKt.sumOfULong(sizes);
   }

   @Override
   public final Object liftFromRustBuffer(RustBuffer.ByValue rbuf) {
      return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
   }

   @Override
   public final Object read(ByteBuffer buf) {
      int count = buf.getInt();
      ArrayList changes = new ArrayList(count);

      for (int i = 0; i < count; i++) {
         byte[] bytes = new byte[buf.getInt()];
         buf.get(bytes);
         Charset charset = Charsets.UTF_8;
         String userId = new String(bytes, charset);
         IdentityState changedTo;

         try {
            // Tags are 1-based, so tag 1 maps to the first IdentityState; a tag of 0 or above the
            // number of states falls outside values() and is caught below.
            changedTo = IdentityState.values()[buf.getInt() - 1];
         } catch (IndexOutOfBoundsException e) {
            Union$$ExternalSyntheticBUOutline0.m("invalid enum value, something is very wrong!!", e);
            return null;
         }

         IdentityStatusChange change = new IdentityStatusChange(userId, changedTo);
         changes.add(change);
      }

      return changes;
   }

   @Override
   public final void write(Object value, ByteBuffer buf) {
      List changes = (List)value;
      buf.putInt(changes.size());
      Iterator iterator = changes.iterator();

      while (iterator.hasNext()) {
         IdentityStatusChange change = (IdentityStatusChange)iterator.next();
         String userId = change.getUserId();
         ByteBuffer encoded = Breadcrumb$$ExternalSyntheticOutline0.m(Charsets.UTF_8.newEncoder(),
               CodingErrorAction.REPORT, userId);
         buf.putInt(encoded.limit());
         buf.put(encoded);
         IdentityState changedTo = change.getChangedTo();
         // Writing ordinal plus one mirrors the minus one in read, so reordering IdentityState
         // changes the encoded tags.
         buf.putInt(changedTo.ordinal() + 1);
      }
   }
}
