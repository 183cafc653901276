/*
 * Maps each GrantQrLoginProgress variant to a 4-byte index from 1 to 5 followed by its payload,
 * and back again. Starting, SyncingSecrets and Done have no payload. EstablishingSecureChannel
 * carries a single check-code byte and then its check-code string, and WaitingForAuth carries a
 * verification URI string and then an 8-byte handle. write, read and allocationSize branch over
 * the same variants, so any index or field-order change must be made in all three.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;

import kotlin.NoWhenBranchMatchedException;
import kotlin.text.Charsets;

public final class FfiConverterTypeGrantQrLoginProgress implements FfiConverterRustBuffer {
    public static final FfiConverterTypeGrantQrLoginProgress INSTANCE = new FfiConverterTypeGrantQrLoginProgress();

    @Override
    public final Object liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        // Calls the Kotlin interface default through DefaultImpls, passing this converter.
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    @Override
    public final long allocationSize(Object value) {
        GrantQrLoginProgress grantQrLoginProgress = (GrantQrLoginProgress) value;
        if (grantQrLoginProgress instanceof GrantQrLoginProgress$Starting) {
            return 4;
        }
        if (grantQrLoginProgress instanceof GrantQrLoginProgress$EstablishingSecureChannel) {
            // Index 4, check-code byte 1 and string length 4 make 9, plus up to 3 bytes per char;
            // a 6-char string gives 27.
            return ((GrantQrLoginProgress$EstablishingSecureChannel) grantQrLoginProgress).getCheckCodeString().length() * 3L + 9L;
        }
        if (grantQrLoginProgress instanceof GrantQrLoginProgress$WaitingForAuth) {
            // Index 4, string length 4 and handle 8 make 16, plus up to 3 bytes per char of the
            // URI.
            return ((GrantQrLoginProgress$WaitingForAuth) grantQrLoginProgress).getVerificationUri().length() * 3L + 16L;
        }
        if ((grantQrLoginProgress instanceof GrantQrLoginProgress$SyncingSecrets) || (grantQrLoginProgress instanceof GrantQrLoginProgress$Done)) {
            return 4;
        }
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public final Object read(ByteBuffer byteBuffer) {
        // Values outside 1 to 5 throw; the numbering differs from the generated-QR variant, which
        // has 6 cases.
        switch (byteBuffer.getInt()) {
            case 1:
                return GrantQrLoginProgress$Starting.INSTANCE;
            case 2:
                // The byte is read first because write puts it before the string; it is held in a
                // local because the constructor takes the string as its first argument.
                byte checkCode = byteBuffer.get();
                return new GrantQrLoginProgress$EstablishingSecureChannel(readString(byteBuffer), checkCode);
            case 3:
                // URI string, then handle, matching the order write uses for index 3.
                return new GrantQrLoginProgress$WaitingForAuth(readString(byteBuffer), new WidgetDriver(byteBuffer.getLong(), 2));
            case 4:
                return GrantQrLoginProgress$SyncingSecrets.INSTANCE;
            case 5:
                return GrantQrLoginProgress$Done.INSTANCE;
            default:
                throw new RuntimeException("invalid enum value, something is very wrong!!");
        }
    }

    @Override
    public final void write(Object obj, ByteBuffer byteBuffer) {
        GrantQrLoginProgress grantQrLoginProgress = (GrantQrLoginProgress) obj;
        if (grantQrLoginProgress instanceof GrantQrLoginProgress$Starting) {
            byteBuffer.putInt(1);
            return;
        }
        if (grantQrLoginProgress instanceof GrantQrLoginProgress$EstablishingSecureChannel) {
            byteBuffer.putInt(2);
            GrantQrLoginProgress$EstablishingSecureChannel establishingSecureChannel = (GrantQrLoginProgress$EstablishingSecureChannel) grantQrLoginProgress;
            // The raw check-code byte goes directly after the index, with no tag or length.
            byteBuffer.put(establishingSecureChannel.getCheckCode());
            writeString(establishingSecureChannel.getCheckCodeString(), byteBuffer);
            return;
        }
        // WaitingForAuth is handled after this block; every other variant either returns or throws
        // inside it.
        if (!(grantQrLoginProgress instanceof GrantQrLoginProgress$WaitingForAuth)) {
            if (grantQrLoginProgress instanceof GrantQrLoginProgress$SyncingSecrets) {
                byteBuffer.putInt(4);
                return;
            }
            if (grantQrLoginProgress instanceof GrantQrLoginProgress$Done) {
                byteBuffer.putInt(5);
                return;
            }
            // An unknown subtype throws before any index is written.
            throw new NoWhenBranchMatchedException();
        }
        byteBuffer.putInt(3);
        GrantQrLoginProgress$WaitingForAuth waitingForAuth = (GrantQrLoginProgress$WaitingForAuth) grantQrLoginProgress;
        writeString(waitingForAuth.getVerificationUri(), byteBuffer);
        // The handle fills the last 8 bytes counted in allocationSize.
        byteBuffer.putLong(waitingForAuth.getContinuationSender().uniffiCloneHandle());
    }

    // Reads a UTF-8 string prefixed with its byte length.
    private static String readString(ByteBuffer byteBuffer) {
        // A negative length throws NegativeArraySizeException, and a length past the buffer's end
        // throws BufferUnderflowException.
        byte[] bytes = new byte[byteBuffer.getInt()];
        byteBuffer.get(bytes);
        return new String(bytes, Charsets.UTF_8);
    }

    // Encodes a string as UTF-8, failing on malformed input, and writes it with its byte length.
    private static void writeString(String value, ByteBuffer byteBuffer) {
        try {
            CharsetEncoder encoder = Charsets.UTF_8.newEncoder();
            encoder.onMalformedInput(CodingErrorAction.REPORT);
            ByteBuffer encoded = encoder.encode(CharBuffer.wrap(value));
            // The encoded byte count, not the char count, becomes the prefix, so multi-byte chars
            // read back correctly.
            byteBuffer.putInt(encoded.limit());
            byteBuffer.put(encoded);
        } catch (CharacterCodingException e) {
            throw sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast hides the checked exception type from the compiler, so it can propagate
        // undeclared.
        throw (T) thrown;
    }
}
