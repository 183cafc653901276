/*
 * Data-free MessageType case; its single INSTANCE compares by identity.
 */
package org.gallarel.rustcomponents.sdk;

public enum NotificationStatus$EventFilteredOut implements MessageType {
    INSTANCE
}
