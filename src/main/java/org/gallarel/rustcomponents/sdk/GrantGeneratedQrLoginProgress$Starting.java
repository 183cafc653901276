/*
 * Singleton state reporting that granting the login has started.
 */
package org.gallarel.rustcomponents.sdk;

public enum GrantGeneratedQrLoginProgress$Starting implements GrantGeneratedQrLoginProgress {
    INSTANCE
}
