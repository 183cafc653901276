/*
 * Ok outcome of BatchNotificationResult, whose single component, status, is a MessageType.
 */
package org.gallarel.rustcomponents.sdk;

public record BatchNotificationResult$Ok(MessageType status) implements BatchNotificationResult {
    public MessageType getStatus() {
        return status;
    }
}
