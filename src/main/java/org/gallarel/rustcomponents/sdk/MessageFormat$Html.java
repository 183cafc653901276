/*
 * Data-free HTML case of MessageFormat; its single INSTANCE compares by identity.
 */
package org.gallarel.rustcomponents.sdk;

public enum MessageFormat$Html implements MessageFormat {
    INSTANCE
}
