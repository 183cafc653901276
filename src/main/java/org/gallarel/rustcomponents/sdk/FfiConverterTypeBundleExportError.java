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
        return (BundleExportException) FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, bufByValue);
    }

    @Override
    public Object read(ByteBuffer buf) {
        BundleExportException exception;
        int i = buf.getInt();
        switch (i) {
            case 1:
                int len = buf.getInt();
                byte[] byteArr = new byte[len];
                buf.get(byteArr);
                exception = new BundleExportException.OpenStoreException(new String(byteArr, Charsets.UTF_8));
                break;
            case 2:
                int len2 = buf.getInt();
                byte[] byteArr2 = new byte[len2];
                buf.get(byteArr2);
                exception = new BundleExportException.StoreException(new String(byteArr2, Charsets.UTF_8));
                break;
            case 3:
                int len3 = buf.getInt();
                byte[] byteArr3 = new byte[len3];
                buf.get(byteArr3);
                exception = new BundleExportException.SecretException(new String(byteArr3, Charsets.UTF_8));
                break;
            case 4:
                // No payload follows tags 4 and 6, so nothing more is read and the buffer stays at
                // the next value.
                exception = new BundleExportException.StoreEmpty();
                break;
            case 5:
                int len4 = buf.getInt();
                byte[] byteArr4 = new byte[len4];
                buf.get(byteArr4);
                exception = new BundleExportException.Json(new String(byteArr4, Charsets.UTF_8));
                break;
            case 6:
                exception = new BundleExportException.InvalidBackup();
                break;
            default:
                _UtilJvmKt$$ExternalSyntheticLambda0.m$1("invalid error enum value, something is very wrong!!");
                return null;
        }
        return exception;
    }

    // Writes the length prefix followed by the UTF-8 bytes
    private static void writeMessage(String msg, ByteBuffer buf) {
        ByteBuffer byteBuffer = Breadcrumb$$ExternalSyntheticOutline0.m(Charsets.UTF_8.newEncoder(),
                CodingErrorAction.REPORT, msg);
        Breadcrumb$$ExternalSyntheticOutline0.m(byteBuffer, buf, byteBuffer);
    }

    @Override
    public void write(Object obj, ByteBuffer buf) {
        BundleExportException value = (BundleExportException) obj;
        if (value instanceof BundleExportException.OpenStoreException) {
            // The tag is written before the message, matching read, which takes the tag and then
            // the length.
            buf.putInt(1);
            BundleExportException.OpenStoreException sealed = (BundleExportException.OpenStoreException) value;
            writeMessage(sealed.getMsg(), buf);
            return;
        }
        if (value instanceof BundleExportException.StoreException) {
            buf.putInt(2);
            BundleExportException.StoreException sealed2 = (BundleExportException.StoreException) value;
            writeMessage(sealed2.getMsg(), buf);
            return;
        }
        if (value instanceof BundleExportException.SecretException) {
            buf.putInt(3);
            BundleExportException.SecretException sealed3 = (BundleExportException.SecretException) value;
            writeMessage(sealed3.getMsg(), buf);
            return;
        }
        if (value instanceof BundleExportException.StoreEmpty) {
            buf.putInt(4);
            return;
        }
        if (value instanceof BundleExportException.Json) {
            buf.putInt(5);
            BundleExportException.Json sealed4 = (BundleExportException.Json) value;
            writeMessage(sealed4.getMsg(), buf);
        } else {
            if (value instanceof BundleExportException.InvalidBackup) {
                buf.putInt(6);
                return;
            }
            DecodeUtils$$ExternalSyntheticBUOutline0.m();
        }
    }

    /**
     * This is an upper bound. Message variants count 3 bytes per char, so mostly-ASCII messages
     * write fewer bytes than reserved.
     */
    @Override
    public long allocationSize(Object obj) {
        BundleExportException value = (BundleExportException) obj;
        long size;
        if (value instanceof BundleExportException.OpenStoreException) {
            BundleExportException.OpenStoreException valueTyped = (BundleExportException.OpenStoreException) value;
            String msg = valueTyped.getMsg();
            // The size is a 4-byte tag, a 4-byte length and up to 3 bytes per char. For example,
            // "disk full" (9 chars) reserves 8 + 27 = 35 bytes.
            size = msg.length() * 3L + 8;
        } else if (value instanceof BundleExportException.StoreException) {
            BundleExportException.StoreException valueTyped2 = (BundleExportException.StoreException) value;
            String msg2 = valueTyped2.getMsg();
            size = msg2.length() * 3L + 8;
        } else if (value instanceof BundleExportException.SecretException) {
            BundleExportException.SecretException valueTyped3 = (BundleExportException.SecretException) value;
            String msg3 = valueTyped3.getMsg();
            size = msg3.length() * 3L + 8;
        } else if (value instanceof BundleExportException.StoreEmpty) {
            // Payload-free variants need only the 4-byte tag.
            return 0 + 4;
        } else {
            if (value instanceof BundleExportException.Json) {
                BundleExportException.Json valueTyped4 = (BundleExportException.Json) value;
                String msg4 = valueTyped4.getMsg();
                size = msg4.length() * 3L + 8;
            } else if (value instanceof BundleExportException.InvalidBackup) {
                return 0 + 4;
            } else {
                DecodeUtils$$ExternalSyntheticBUOutline0.m();
                return 0L;
            }
        }
        return size;
    }
}
