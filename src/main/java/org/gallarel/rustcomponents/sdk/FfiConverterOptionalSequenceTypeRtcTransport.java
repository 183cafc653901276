/*
 * Serializes an optional list of RtcTransport values to and from a byte buffer for the Rust side.
 * A presence byte (0 for null, 1 otherwise) comes first, then a 4-byte element count, then each
 * element as a 1-based int variant tag followed by its fields. Strings are a 4-byte UTF-8 byte
 * length followed by the bytes. allocationSize estimates the bytes write needs, write emits the
 * layout (handing LegacyLiveKit fields to FfiConverterOptionalString and Custom fields to
 * FfiConverterString), and read parses the same layout inline.
 */
package org.gallarel.rustcomponents.sdk;

import coil3.decode.DecodeUtils$$ExternalSyntheticBUOutline0;

import io.sentry.Breadcrumb$$ExternalSyntheticOutline0;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;
import kotlin.collections.UCollectionsKt;

import okhttp3.internal._UtilJvmKt$$ExternalSyntheticLambda0;

public final class FfiConverterOptionalSequenceTypeRtcTransport implements FfiConverterRustBuffer {
   /**
    * Single shared converter; the class has no other fields, so one instance serves every call.
    */
   public static final FfiConverterOptionalSequenceTypeRtcTransport INSTANCE = new FfiConverterOptionalSequenceTypeRtcTransport();

   @Override
   public final long allocationSize(Object value) {
      List transports = (List)value;
      // A null list costs only the presence byte.
      if (transports == null) {
         return 1L;
      } else {
         // The initial capacity follows the list size; Kotlin's collectionSizeOrDefault uses 10
         // only when the value is not a Collection.
         ArrayList sizes = new ArrayList(CollectionsKt.collectionSizeOrDefault(transports, 10));

         for (RtcTransport transport : (List<RtcTransport>)transports) {
            long size;
            if (transport instanceof RtcTransport$LiveKit) {
               RtcTransport$LiveKit liveKit = (RtcTransport$LiveKit)transport;
               // Tag (4) plus url length prefix (4), with 3 bytes per UTF-16 char as the UTF-8
               // worst case; for example a 7-char url with no serviceUrl gives 8 + 21 + 1 = 30.
               long urlSize = 8L + liveKit.getUrl().length() * 3L;
               String serviceUrl = liveKit.getServiceUrl();
               // An optional string costs a presence byte, plus a 4-byte length and its bytes when
               // present.
               size = urlSize + (serviceUrl == null ? 1L : 1 + 4L + serviceUrl.length() * 3L);
            } else if (transport instanceof RtcTransport$LegacyLiveKit) {
               RtcTransport$LegacyLiveKit legacyLiveKit = (RtcTransport$LegacyLiveKit)transport;
               String url = legacyLiveKit.getUrl();
               String serviceUrl = legacyLiveKit.getServiceUrl();
               // Only the 4-byte tag is fixed; each field is sized like an optional string, the
               // same formula FfiConverterOptionalString uses.
               size = 4L + (url == null ? 1L : 1 + 4L + url.length() * 3L) + (serviceUrl == null ? 1L : 1 + 4L + serviceUrl.length() * 3L);
            } else if (transport instanceof RtcTransport$Custom) {
               RtcTransport$Custom custom = (RtcTransport$Custom)transport;
               // Tag plus two length-prefixed strings, transport type and data.
               size = 8L + custom.getTransportType().length() * 3L + (4L + custom.getData().length() * 3L);
            } else {
               DecodeUtils$$ExternalSyntheticBUOutline0.m();
               size = 0L;
            }

            Breadcrumb$$ExternalSyntheticOutline0.m(size, sizes);
         }

         // Adds the 4-byte count and the leading presence byte; a list holding only the 30-byte
         // LiveKit above gives 4 + 30 + 1 = 35, while write emits 21 bytes for it.
         return 4L + UCollectionsKt.sumOfULong(sizes) + 1L;
      }
   }

   @Override
   public final Object liftFromRustBuffer(RustBuffer.ByValue rbuf) {
      return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
   }

   @Override
   public final Object read(ByteBuffer buf) {
      // Presence byte 0 means the whole list is absent; any other value is treated as present.
      if (buf.get() == (byte)0) {
         return null;
      } else {
         // Element count as written by write; a count of zero yields an empty list, not null.
         int count = buf.getInt();
         ArrayList transports = new ArrayList(count);

         for (int i = 0; i < count; i++) {
            RtcTransport transport;
            // Variant tags are 1-based
            switch (buf.getInt()) {
               case 1: {
                  // The length prefix is a byte count, not a char count, so multi-byte characters
                  // decode correctly.
                  byte[] urlBytes = new byte[buf.getInt()];
                  buf.get(urlBytes);
                  Charset charset = Charsets.UTF_8;
                  String url = new String(urlBytes, charset);
                  String serviceUrl;
                  // serviceUrl is optional, so its own presence byte comes first.
                  if (buf.get() == (byte)0) {
                     serviceUrl = null;
                  } else {
                     byte[] serviceUrlBytes = new byte[buf.getInt()];
                     buf.get(serviceUrlBytes);
                     serviceUrl = new String(serviceUrlBytes, charset);
                  }
                  transport = new RtcTransport$LiveKit(url, serviceUrl);
                  break;
               }
               // LegacyLiveKit carries two optional strings, in the same url-then-serviceUrl order
               // write uses through FfiConverterOptionalString.
               case 2: {
                  String url;
                  Charset charset;
                  if (buf.get() == (byte)0) {
                     url = null;
                  } else {
                     byte[] urlBytes = new byte[buf.getInt()];
                     buf.get(urlBytes);
                     charset = Charsets.UTF_8;
                     url = new String(urlBytes, charset);
                  }

                  String serviceUrl;
                  if (buf.get() == (byte)0) {
                     serviceUrl = null;
                  } else {
                     byte[] serviceUrlBytes = new byte[buf.getInt()];
                     buf.get(serviceUrlBytes);
                     charset = Charsets.UTF_8;
                     serviceUrl = new String(serviceUrlBytes, charset);
                  }

                  transport = new RtcTransport$LegacyLiveKit(url, serviceUrl);
                  break;
               }
               // Custom carries two required strings, transport type first and data second.
               case 3: {
                  byte[] typeBytes = new byte[buf.getInt()];
                  buf.get(typeBytes);
                  Charset charset = Charsets.UTF_8;
                  String transportType = new String(typeBytes, charset);
                  byte[] dataBytes = new byte[buf.getInt()];
                  buf.get(dataBytes);
                  String data = new String(dataBytes, charset);
                  transport = new RtcTransport$Custom(transportType, data);
                  break;
               }
               default:
                  _UtilJvmKt$$ExternalSyntheticLambda0.m$1("invalid enum value, something is very wrong!!");
                  transport = null;
                  break;
            }

            transports.add(transport);
         }

         return transports;
      }
   }

   @Override
   public final void write(Object value, ByteBuffer buf) {
      try {
         List transports = (List)value;
         if (transports == null) {
            buf.put((byte)0);
         } else {
            // Presence byte 1, then the count, then each element in iteration order, which read
            // keeps.
            buf.put((byte)1);
            buf.putInt(transports.size());
            Iterator iterator = transports.iterator();

            while (iterator.hasNext()) {
               RtcTransport transport = (RtcTransport)iterator.next();
               if (transport instanceof RtcTransport$LiveKit) {
                  // Tags 1, 2 and 3 written here must match the case labels in read.
                  buf.putInt(1);
                  RtcTransport$LiveKit liveKit = (RtcTransport$LiveKit)transport;
                  String url = liveKit.getUrl();
                  Charset charset = Charsets.UTF_8;
                  CharsetEncoder encoder = charset.newEncoder();
                  // REPORT makes encode throw a CharacterCodingException on malformed input, such
                  // as an unpaired surrogate, instead of replacing it.
                  CodingErrorAction action = CodingErrorAction.REPORT;
                  encoder.onMalformedInput(action);
                  ByteBuffer encodedUrl = encoder.encode(CharBuffer.wrap(url));
                  // encode returns a buffer whose limit is the encoded byte count, so that limit
                  // becomes the length prefix ahead of the bytes.
                  buf.putInt(encodedUrl.limit());
                  buf.put(encodedUrl);
                  String serviceUrl = liveKit.getServiceUrl();
                  if (serviceUrl == null) {
                     buf.put((byte)0);
                  } else {
                     buf.put((byte)1);
                     encoder = charset.newEncoder();
                     encoder.onMalformedInput(action);
                     ByteBuffer encodedServiceUrl = encoder.encode(CharBuffer.wrap(serviceUrl));
                     buf.putInt(encodedServiceUrl.limit());
                     buf.put(encodedServiceUrl);
                  }
               } else if (transport instanceof RtcTransport$LegacyLiveKit) {
                  buf.putInt(2);
                  RtcTransport$LegacyLiveKit legacyLiveKit = (RtcTransport$LegacyLiveKit)transport;
                  FfiConverterOptionalString optionalString = FfiConverterOptionalString.INSTANCE;
                  String url = legacyLiveKit.getUrl();
                  optionalString.write(url, buf);
                  optionalString.write(legacyLiveKit.getServiceUrl(), buf);
               } else if (transport instanceof RtcTransport$Custom) {
                  buf.putInt(3);
                  RtcTransport$Custom custom = (RtcTransport$Custom)transport;
                  // Whatever FfiConverterString writes here must match the two length-prefixed
                  // strings read expects in case 3.
                  FfiConverterString string = FfiConverterString.INSTANCE;
                  string.write(custom.getTransportType(), buf);
                  string.write(custom.getData(), buf);
               } else {
                  DecodeUtils$$ExternalSyntheticBUOutline0.m();
               }
            }
         }
      } catch (Throwable thrown) {
         // Any failure, including a checked CharacterCodingException from encode, propagates
         // unchanged and leaves whatever was already put into buf in place.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked encoding failures without wrapping them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
