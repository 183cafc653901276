/*
 * Singleton state reporting that granting the login has finished.
 */
package org.gallarel.rustcomponents.sdk;

public enum GrantQrLoginProgress$Done implements GrantQrLoginProgress {
    INSTANCE
}
