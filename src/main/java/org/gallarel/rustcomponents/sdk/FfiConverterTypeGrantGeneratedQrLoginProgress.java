/*
 * Maps each GrantGeneratedQrLoginProgress variant to a 4-byte index from 1 to 6 followed by that
 * variant's payload, and back again. Starting, SyncingSecrets and Done have no payload. QrReady
 * and QrScanned carry one 8-byte handle, and WaitingForAuth carries a verification URI string
 * followed by a handle. write, read and allocationSize branch over the same variants: the index
 * chosen in write is the case that read switches on, and allocationSize counts the bytes write
 * emits.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;

import kotlin.NoWhenBranchMatchedException;
import kotlin.text.Charsets;

public final class FfiConverterTypeGrantGeneratedQrLoginProgress implements FfiConverterRustBuffer {
    public static final FfiConverterTypeGrantGeneratedQrLoginProgress INSTANCE = new FfiConverterTypeGrantGeneratedQrLoginProgress();

    @Override
    public final Object liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        // Calls the Kotlin interface default through DefaultImpls, passing this converter.
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    @Override
    public final long allocationSize(Object value) {
        // Each result is the 4-byte index plus the variant's worst-case payload.
        GrantGeneratedQrLoginProgress grantGeneratedQrLoginProgress = (GrantGeneratedQrLoginProgress) value;
        if (grantGeneratedQrLoginProgress instanceof GrantGeneratedQrLoginProgress$Starting) {
            return 4;
        }
        // 4-byte index plus 8-byte handle, shared by the two handle-only variants.
        long indexAndHandleSize = 12;
        if (grantGeneratedQrLoginProgress instanceof GrantGeneratedQrLoginProgress$QrReady) {
            return indexAndHandleSize;
        }
        if (grantGeneratedQrLoginProgress instanceof GrantGeneratedQrLoginProgress$QrScanned) {
            return indexAndHandleSize;
        }
        if (grantGeneratedQrLoginProgress instanceof GrantGeneratedQrLoginProgress$WaitingForAuth) {
            // Index 4, string length 4 and handle 8 make 16, plus up to 3 bytes per char; a
            // 20-char URI gives 76.
            return ((GrantGeneratedQrLoginProgress$WaitingForAuth) grantGeneratedQrLoginProgress).getVerificationUri().length() * 3L + 16L;
        }
        if ((grantGeneratedQrLoginProgress instanceof GrantGeneratedQrLoginProgress$SyncingSecrets) || (grantGeneratedQrLoginProgress instanceof GrantGeneratedQrLoginProgress$Done)) {
            return 4;
        }
        // Thrown for any subtype not listed above.
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public final Object read(ByteBuffer byteBuffer) {
        // The index is read once and selects the variant; values outside 1 to 6 throw.
        switch (byteBuffer.getInt()) {
            case 1:
                return GrantGeneratedQrLoginProgress$Starting.INSTANCE;
            case 2:
                // The handle is read as the 8 bytes directly after the index, with no tag.
                return new GrantGeneratedQrLoginProgress$QrReady(new QrCodeData(byteBuffer.getLong()));
            case 3:
                return new GrantGeneratedQrLoginProgress$QrScanned(new WidgetDriver(byteBuffer.getLong(), 1));
            case 4:
                // The URI string is read before the handle, the same order write uses for index 4.
                return new GrantGeneratedQrLoginProgress$WaitingForAuth(readString(byteBuffer), new WidgetDriver(byteBuffer.getLong(), 2));
            case 5:
                return GrantGeneratedQrLoginProgress$SyncingSecrets.INSTANCE;
            case 6:
                return GrantGeneratedQrLoginProgress$Done.INSTANCE;
            default:
                throw new RuntimeException("invalid enum value, something is very wrong!!");
        }
    }

    @Override
    public final void write(Object obj, ByteBuffer byteBuffer) {
        GrantGeneratedQrLoginProgress grantGeneratedQrLoginProgress = (GrantGeneratedQrLoginProgress) obj;
        // Each branch returns right after its payload, so later instanceof checks never run for
        // it.
        if (grantGeneratedQrLoginProgress instanceof GrantGeneratedQrLoginProgress$Starting) {
            byteBuffer.putInt(1);
            return;
        }
        if (grantGeneratedQrLoginProgress instanceof GrantGeneratedQrLoginProgress$QrReady) {
            byteBuffer.putInt(2);
            // The QR code handle follows index 2 and fills the 8 bytes counted in allocationSize.
            byteBuffer.putLong(((GrantGeneratedQrLoginProgress$QrReady) grantGeneratedQrLoginProgress).getQrCode().uniffiCloneHandle());
            return;
        }
        if (grantGeneratedQrLoginProgress instanceof GrantGeneratedQrLoginProgress$QrScanned) {
            byteBuffer.putInt(3);
            // The check-code sender handle follows index 3, matching what read takes for that
            // case.
            byteBuffer.putLong(((GrantGeneratedQrLoginProgress$QrScanned) grantGeneratedQrLoginProgress).getCheckCodeSender().uniffiCloneHandle());
            return;
        }
        if (grantGeneratedQrLoginProgress instanceof GrantGeneratedQrLoginProgress$WaitingForAuth) {
            byteBuffer.putInt(4);
            GrantGeneratedQrLoginProgress$WaitingForAuth waitingForAuth = (GrantGeneratedQrLoginProgress$WaitingForAuth) grantGeneratedQrLoginProgress;
            writeString(waitingForAuth.getVerificationUri(), byteBuffer);
            // The handle goes after the string because read takes the string first.
            byteBuffer.putLong(waitingForAuth.getContinuationSender().uniffiCloneHandle());
            return;
        }
        if (grantGeneratedQrLoginProgress instanceof GrantGeneratedQrLoginProgress$SyncingSecrets) {
            byteBuffer.putInt(5);
        } else {
            if (!(grantGeneratedQrLoginProgress instanceof GrantGeneratedQrLoginProgress$Done)) {
                // An unknown subtype is rejected before any index is written.
                throw new NoWhenBranchMatchedException();
            }
            byteBuffer.putInt(6);
        }
    }

    // Reads a UTF-8 string prefixed with its byte length.
    private static String readString(ByteBuffer byteBuffer) {
        // Reads the byte-length prefix, then exactly that many bytes as UTF-8.
        byte[] bytes = new byte[byteBuffer.getInt()];
        byteBuffer.get(bytes);
        return new String(bytes, Charsets.UTF_8);
    }

    // Encodes a string as UTF-8, failing on malformed input, and writes it with its byte length.
    private static void writeString(String value, ByteBuffer byteBuffer) {
        try {
            CharsetEncoder encoder = Charsets.UTF_8.newEncoder();
            encoder.onMalformedInput(CodingErrorAction.REPORT);
            // Malformed input such as a lone surrogate raises CharacterCodingException instead of
            // being replaced.
            ByteBuffer encoded = encoder.encode(CharBuffer.wrap(value));
            byteBuffer.putInt(encoded.limit());
            byteBuffer.put(encoded);
        } catch (CharacterCodingException e) {
            // Rethrown unchecked, so write needs no throws clause.
            throw sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
