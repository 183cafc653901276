package org.gallarel.rustcomponents.sdk;

/** The progress of granting a login through a scanned QR code. */
public interface GrantQrLoginProgress {
}
