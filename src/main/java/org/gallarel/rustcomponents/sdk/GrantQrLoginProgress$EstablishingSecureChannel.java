/*
 * Progress step while the secure channel is set up, holding the check code both as a string and as
 * one byte.
 */
package org.gallarel.rustcomponents.sdk;

public record GrantQrLoginProgress$EstablishingSecureChannel(String checkCodeString, byte checkCode) implements GrantQrLoginProgress {
    public String getCheckCodeString() {
        return checkCodeString;
    }

    public byte getCheckCode() {
        return checkCode;
    }
}
