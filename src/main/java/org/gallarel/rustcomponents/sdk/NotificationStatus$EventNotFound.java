/*
 * Data-free MessageType case; use INSTANCE, the enum's only value.
 */
package org.gallarel.rustcomponents.sdk;

public enum NotificationStatus$EventNotFound implements MessageType {
    INSTANCE
}
