/*
 * Progress step carrying the QrCodeData to show, returned by getQrCode.
 */
package org.gallarel.rustcomponents.sdk;

public record GrantGeneratedQrLoginProgress$QrReady(QrCodeData qrCode) implements GrantGeneratedQrLoginProgress {
    public QrCodeData getQrCode() {
        return qrCode;
    }
}
