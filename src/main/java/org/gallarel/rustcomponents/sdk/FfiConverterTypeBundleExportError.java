/*
 * Converts BundleExportException values to and from a tagged byte layout carried in a RustBuffer.
 * read maps the tag to a new exception instance. write does the reverse, using writeMessage for
 * the variants that carry text. allocationSize gives the byte count write needs. All three methods
 * dispatch on the same six variants and must be changed together whenever a variant is added or
 * renumbered.
 */
package org.gallarel.rustcomponents.sdk;

import coil3.decode.DecodeUtils$$ExternalSyntheticBUOutline0;

import io.sentry.Breadcrumb$$ExternalSyntheticOutline0;

import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;

import kotlin.text.Charsets;

import okhttp3.internal._UtilJvmKt$$ExternalSyntheticLambda0;

/**
 * BundleExportException is encoded as a 4-byte tag. Tags 1, 2, 3 and 5 carry a message string,
 * while 4 (StoreEmpty) and 6 (InvalidBackup) carry only the tag. read, write and
 * allocationSize must agree on these numbers.
 */
public final class FfiConverterTypeBundleExportError implements FfiConverterRustBuffer {
    public static final FfiConverterTypeBundleExportError INSTANCE = new FfiConverterTypeBundleExportError();

    @Override
    public Object liftFromRustBuffer(RustBuffer.ByValue bufByValue) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, bufByValue);
    }

    @Override
    public Object read(ByteBuffer buf) {
        BundleExportException exception;
        // Tags run from 1 to 6, and each case builds a fresh exception object, so nothing is
        // shared between reads.
        int tag = buf.getInt();
        switch (tag) {
            case 1:
                // Message variants read a 4-byte byte count and then exactly that many bytes,
                // decoded as UTF-8.
                int openStoreLength = buf.getInt();
                byte[] openStoreBytes = new byte[openStoreLength];
                buf.get(openStoreBytes);
                exception = new BundleExportException.OpenStoreException(new String(openStoreBytes, Charsets.UTF_8));
                break;
            case 2:
                int storeLength = buf.getInt();
                byte[] storeBytes = new byte[storeLength];
                buf.get(storeBytes);
                exception = new BundleExportException.StoreException(new String(storeBytes, Charsets.UTF_8));
                break;
            case 3:
                int secretLength = buf.getInt();
                byte[] secretBytes = new byte[secretLength];
                buf.get(secretBytes);
                exception = new BundleExportException.SecretException(new String(secretBytes, Charsets.UTF_8));
                break;
            case 4:
                // No bytes follow tags 4 and 6, so these cases read nothing beyond the tag.
                exception = new BundleExportException.StoreEmpty();
                break;
            case 5:
                int jsonLength = buf.getInt();
                byte[] jsonBytes = new byte[jsonLength];
                buf.get(jsonBytes);
                exception = new BundleExportException.Json(new String(jsonBytes, Charsets.UTF_8));
                break;
            case 6:
                exception = new BundleExportException.InvalidBackup();
                break;
            default:
                // Any tag outside 1 to 6 lands here. A new variant needs a case here, in write and
                // in allocationSize, all using the same number.
                _UtilJvmKt$$ExternalSyntheticLambda0.m$1("invalid error enum value, something is very wrong!!");
                return null;
        }
        return exception;
    }

    // Writes the length prefix followed by the UTF-8 bytes
    private static void writeMessage(String msg, ByteBuffer buf) {
        // A new encoder is created on each call, since a CharsetEncoder keeps state between uses
        // and is not meant to be shared across threads.
        ByteBuffer byteBuffer = Breadcrumb$$ExternalSyntheticOutline0.m(Charsets.UTF_8.newEncoder(),
                CodingErrorAction.REPORT, msg);
        Breadcrumb$$ExternalSyntheticOutline0.m(byteBuffer, buf, byteBuffer);
    }

    @Override
    public void write(Object obj, ByteBuffer buf) {
        BundleExportException value = (BundleExportException) obj;
        // Each branch writes its tag before the message, so the reader can tell whether a message
        // follows at all.
        if (value instanceof BundleExportException.OpenStoreException) {
            buf.putInt(1);
            BundleExportException.OpenStoreException openStoreException = (BundleExportException.OpenStoreException) value;
            writeMessage(openStoreException.getMsg(), buf);
            return;
        }
        if (value instanceof BundleExportException.StoreException) {
            buf.putInt(2);
            BundleExportException.StoreException storeException = (BundleExportException.StoreException) value;
            writeMessage(storeException.getMsg(), buf);
            return;
        }
        if (value instanceof BundleExportException.SecretException) {
            buf.putInt(3);
            BundleExportException.SecretException secretException = (BundleExportException.SecretException) value;
            writeMessage(secretException.getMsg(), buf);
            return;
        }
        // StoreEmpty has no fields, so the 4-byte tag is its whole encoding.
        if (value instanceof BundleExportException.StoreEmpty) {
            buf.putInt(4);
            return;
        }
        if (value instanceof BundleExportException.Json) {
            buf.putInt(5);
            BundleExportException.Json json = (BundleExportException.Json) value;
            writeMessage(json.getMsg(), buf);
        } else {
            // The Json branch does not return early, and this else keeps the InvalidBackup check
            // from running after it.
            if (value instanceof BundleExportException.InvalidBackup) {
                buf.putInt(6);
                return;
            }
            // A subtype none of the checks above match writes no bytes at all.
            DecodeUtils$$ExternalSyntheticBUOutline0.m();
        }
    }

    @Override
    public long allocationSize(Object obj) {
        BundleExportException value = (BundleExportException) obj;
        long size;
        if (value instanceof BundleExportException.OpenStoreException) {
            BundleExportException.OpenStoreException openStoreException = (BundleExportException.OpenStoreException) value;
            String msg = openStoreException.getMsg();
            // The 8 is a 4-byte tag plus a 4-byte length, and 3 bytes per char bounds the UTF-8
            // size. Worked example: the message "disk full" (9 chars) needs 8 + 27 = 35 bytes.
            size = msg.length() * 3L + 8;
        } else if (value instanceof BundleExportException.StoreException) {
            BundleExportException.StoreException storeException = (BundleExportException.StoreException) value;
            String storeMsg = storeException.getMsg();
            size = storeMsg.length() * 3L + 8;
        } else if (value instanceof BundleExportException.SecretException) {
            BundleExportException.SecretException secretException = (BundleExportException.SecretException) value;
            String secretMsg = secretException.getMsg();
            size = secretMsg.length() * 3L + 8;
        } else if (value instanceof BundleExportException.StoreEmpty) {
            // This is a tag-only variant, sized at exactly the 4 bytes write puts out for tag 4.
            return 4;
        } else {
            if (value instanceof BundleExportException.Json) {
                BundleExportException.Json json = (BundleExportException.Json) value;
                String jsonMsg = json.getMsg();
                size = jsonMsg.length() * 3L + 8;
            } else if (value instanceof BundleExportException.InvalidBackup) {
                // InvalidBackup is sized the same way, since its encoding is only tag 6.
                return 4;
            } else {
                // This branch is reached only by a subtype that none of the checks above match.
                DecodeUtils$$ExternalSyntheticBUOutline0.m();
                return 0L;
            }
        }
        return size;
    }
}
