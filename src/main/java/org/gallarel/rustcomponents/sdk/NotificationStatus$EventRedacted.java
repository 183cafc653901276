/*
 * Another data-free MessageType case, represented by its lone INSTANCE constant.
 */
package org.gallarel.rustcomponents.sdk;

public enum NotificationStatus$EventRedacted implements MessageType {
    INSTANCE
}
