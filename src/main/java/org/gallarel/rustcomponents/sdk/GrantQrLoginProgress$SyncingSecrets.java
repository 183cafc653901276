/*
 * Singleton state reporting that secrets are being synced to the device.
 */
package org.gallarel.rustcomponents.sdk;

public enum GrantQrLoginProgress$SyncingSecrets implements GrantQrLoginProgress {
    INSTANCE
}
