/*
 * Singleton state reporting that granting the login has finished.
 */
package org.gallarel.rustcomponents.sdk;

public enum GrantGeneratedQrLoginProgress$Done implements GrantGeneratedQrLoginProgress {
    INSTANCE
}
