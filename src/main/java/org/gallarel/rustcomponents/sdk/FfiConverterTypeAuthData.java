/*
 * Converts AuthData between its Password and OAuth forms and the tagged layout documented on the
 * class. read picks the variant from the leading tag and rebuilds it from length-prefixed UTF-8
 * strings. write emits the tag and then the strings, using FfiConverterString for the three
 * password fields and an inline encoder for the OAuth session. allocationSize returns an upper
 * bound on what write emits. The single INSTANCE holds no state.
 */
package org.gallarel.rustcomponents.sdk;

import coil3.decode.DecodeUtils$$ExternalSyntheticBUOutline0;

import io.sentry.Breadcrumb$$ExternalSyntheticOutline0;

import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;

import kotlin.text.Charsets;

import okhttp3.internal._UtilJvmKt$$ExternalSyntheticLambda0;

import org.slf4j.event.Level$EnumUnboxingLocalUtility;

/**
 * AuthData is a tagged union. Tag 1 is Password, with the strings identifier, password and session
 * in that order. Tag 2 is OAuth, with a single session string. read, write and
 * allocationSize must agree on these tags and this order.
 */
public final class FfiConverterTypeAuthData implements FfiConverterRustBuffer {
    public static final FfiConverterTypeAuthData INSTANCE = new FfiConverterTypeAuthData();

    @Override
    public Object liftFromRustBuffer(RustBuffer.ByValue bufByValue) {
        // Lifting is left to the interface's default body.
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, bufByValue);
    }

    @Override
    public Object read(ByteBuffer buf) {
        // The tag is a 4-byte int, not a byte, and it decides the variant before any string is
        // read.
        int tag = buf.getInt();
        switch (tag) {
            case 1:
                // Each string is a 4-byte byte count followed by that many UTF-8 bytes, so a wrong
                // count would shift every later field.
                int identifierLength = buf.getInt();
                byte[] identifierBytes = new byte[identifierLength];
                buf.get(identifierBytes);
                String identifier = new String(identifierBytes, Charsets.UTF_8);
                int passwordLength = buf.getInt();
                byte[] passwordBytes = new byte[passwordLength];
                buf.get(passwordBytes);
                String password = new String(passwordBytes, Charsets.UTF_8);
                int sessionLength = buf.getInt();
                byte[] sessionBytes = new byte[sessionLength];
                buf.get(sessionBytes);
                String session = new String(sessionBytes, Charsets.UTF_8);
                return new AuthData.Password(new AuthDataPasswordDetails(identifier, password, session));
            case 2:
                int oauthSessionLength = buf.getInt();
                byte[] oauthSessionBytes = new byte[oauthSessionLength];
                buf.get(oauthSessionBytes);
                String oauthSession = new String(oauthSessionBytes, Charsets.UTF_8);
                return new AuthData.OAuth(oauthSession);
            // Any tag other than 1 or 2 lands here. Adding a variant means adding a case whose
            // number matches the one write uses.
            default:
                _UtilJvmKt$$ExternalSyntheticLambda0.m$1("invalid enum value, something is very wrong!!");
                return null;
        }
    }

    @Override
    public void write(Object obj, ByteBuffer buf) {
        AuthData value = (AuthData) obj;
        if (value instanceof AuthData.Password) {
            AuthData.Password passwordAuth = (AuthData.Password) value;
            buf.putInt(1);
            FfiConverterString ffiConverterString = FfiConverterString.INSTANCE;
            AuthDataPasswordDetails passwordDetails = passwordAuth.getPasswordDetails();
            // The order identifier, password, session is fixed, because read takes the three
            // strings back in this sequence.
            ffiConverterString.write(passwordDetails.getIdentifier(), buf);
            ffiConverterString.write(passwordDetails.getPassword(), buf);
            ffiConverterString.write(passwordDetails.getSession(), buf);
            return;
        }
        // Any AuthData that is neither Password nor OAuth stops here without a tag being written.
        if (!(value instanceof AuthData.OAuth)) {
            DecodeUtils$$ExternalSyntheticBUOutline0.m();
            return;
        }
        AuthData.OAuth oauth = (AuthData.OAuth) value;
        buf.putInt(2);
        String oauthSession = oauth.getSession();
        ByteBuffer byteBufferEncode = Breadcrumb$$ExternalSyntheticOutline0.m(Charsets.UTF_8.newEncoder(),
                CodingErrorAction.REPORT, oauthSession);
        // length prefix followed by the UTF-8 bytes
        Breadcrumb$$ExternalSyntheticOutline0.m(byteBufferEncode, buf, byteBufferEncode);
    }

    @Override
    public long allocationSize(Object obj) {
        AuthData value = (AuthData) obj;
        if (value instanceof AuthData.Password) {
            AuthData.Password passwordAuth = (AuthData.Password) value;
            AuthDataPasswordDetails passwordDetails = passwordAuth.getPasswordDetails();
            String identifier = passwordDetails.getIdentifier();
            // Each password field is sized as a 4-byte length plus 3 bytes per char, which is the
            // most UTF-8 needs per UTF-16 char. The tag's 4 bytes are added on top.
            long identifierSize = identifier.length() * 3L + 4;
            String password = passwordDetails.getPassword();
            long passwordSize = Breadcrumb$$ExternalSyntheticOutline0.m(password.length(), 3L, 4L, identifierSize);
            String session = passwordDetails.getSession();
            return Level$EnumUnboxingLocalUtility.m(session.length(), 3L, 4L, passwordSize, 4L);
        }
        if (!(value instanceof AuthData.OAuth)) {
            DecodeUtils$$ExternalSyntheticBUOutline0.m();
            return 0L;
        }
        AuthData.OAuth oauth = (AuthData.OAuth) value;
        // Worked example: OAuth with session "abc" gives 4 (tag) + 3 × 3 + 4 (length) = 17 bytes.
        long size = 4;
        String session = oauth.getSession();
        return size + (session.length() * 3L) + 4;
    }
}
