package org.gallarel.rustcomponents.sdk;

/** The progress of granting a login through a QR code that this device shows. */
public interface GrantGeneratedQrLoginProgress {
}
