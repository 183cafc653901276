/*
 * Singleton state reporting that granting the login has started.
 */
package org.gallarel.rustcomponents.sdk;

public enum GrantQrLoginProgress$Starting implements GrantQrLoginProgress {
    INSTANCE
}
