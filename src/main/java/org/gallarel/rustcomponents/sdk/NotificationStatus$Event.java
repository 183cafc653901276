/*
 * MessageType case carrying a NotificationItem; the filtered-out, not-found and redacted cases
 * carry nothing.
 */
package org.gallarel.rustcomponents.sdk;

public record NotificationStatus$Event(NotificationItem item) implements MessageType {
    public NotificationItem getItem() {
        return item;
    }
}
