/*
 * Converts a list of NotificationItemsRequest values, each a room id and a list of event ids, to
 * and from the byte buffer. The layout nests one list inside another: a 4-byte request count, then
 * per request a length-prefixed UTF-8 room id, a 4-byte event id count and each event id as a
 * length-prefixed UTF-8 string. allocationSize mirrors this nesting with an inner sum per request,
 * and read and write walk it in the same order.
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

public final class FfiConverterSequenceTypeNotificationItemsRequest implements FfiConverterRustBuffer {
   public static final FfiConverterSequenceTypeNotificationItemsRequest INSTANCE = new FfiConverterSequenceTypeNotificationItemsRequest();

   @Override
   public final long allocationSize(Object value) {
      List requests = (List)value;
      ArrayList sizes = new ArrayList(CollectionsKt.collectionSizeOrDefault(requests, 10));

      for (NotificationItemsRequest request : (List<NotificationItemsRequest>)requests) {
         String roomId = request.getRoomId();
         // Room id costs its 4-byte length plus 3 bytes per char, the UTF-8 worst case.
         long roomIdSize = 4L + roomId.length() * 3L;
         List<String> eventIds = request.getEventIds();
         ArrayList eventIdSizes = new ArrayList(CollectionsKt.collectionSizeOrDefault(eventIds, 10));

         for (String eventId : eventIds) {
            Breadcrumb$$ExternalSyntheticOutline0.m(4L + eventId.length() * 3L, eventIdSizes);
         }

         // Sum of the per-event-id estimates; zero when a request has no event ids.
         long eventIdsSize = UCollectionsKt.sumOfULong(eventIdSizes);
         // Adds 4 for the event id count; for example a 4-char room id (16) with two 3-char event
         // ids (13 each) gives 16 + 4 + 26 = 46, and a one-request list 50.
         Breadcrumb$$ExternalSyntheticOutline0.m(roomIdSize + (4L + eventIdsSize), sizes);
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
      ArrayList requests = new ArrayList(count);

      for (int i = 0; i < count; i++) {
         byte[] roomIdBytes = new byte[buf.getInt()];
         buf.get(roomIdBytes);
         Charset charset = Charsets.UTF_8;
         String roomId = new String(roomIdBytes, charset);
         // The inner count is read only after the room id, matching write's order.
         int eventIdCount = buf.getInt();
         ArrayList eventIds = new ArrayList(eventIdCount);

         for (int j = 0; j < eventIdCount; j++) {
            byte[] eventIdBytes = new byte[buf.getInt()];
            buf.get(eventIdBytes);
            Charset eventIdCharset = Charsets.UTF_8;
            String eventId = new String(eventIdBytes, eventIdCharset);
            eventIds.add(eventId);
         }

         NotificationItemsRequest request = new NotificationItemsRequest(roomId, eventIds);
         requests.add(request);
      }

      return requests;
   }

   @Override
   public final void write(Object value, ByteBuffer buf) {
      List requests = (List)value;
      buf.putInt(requests.size());
      Iterator iterator = requests.iterator();

      while (iterator.hasNext()) {
         NotificationItemsRequest request = (NotificationItemsRequest)iterator.next();
         String roomId = request.getRoomId();
         ByteBuffer encodedRoomId = Breadcrumb$$ExternalSyntheticOutline0.m(Charsets.UTF_8.newEncoder(),
               CodingErrorAction.REPORT, roomId);
         buf.putInt(encodedRoomId.limit());
         buf.put(encodedRoomId);
         List eventIds = request.getEventIds();
         // An empty event id list still writes its zero count, which read needs to move on to the
         // next request.
         buf.putInt(eventIds.size());

         for (Object element : eventIds) {
            String eventId = (String)element;
            ByteBuffer encodedEventId = Breadcrumb$$ExternalSyntheticOutline0.m(Charsets.UTF_8.newEncoder(),
                  CodingErrorAction.REPORT, eventId);
            buf.putInt(encodedEventId.limit());
            buf.put(encodedEventId);
         }
      }
   }
}
