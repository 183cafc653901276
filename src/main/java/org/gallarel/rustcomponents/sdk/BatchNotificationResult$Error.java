/*
 * Error outcome of BatchNotificationResult, holding only the failure message as its component.
 */
package org.gallarel.rustcomponents.sdk;

public record BatchNotificationResult$Error(String message) implements BatchNotificationResult {
    public String getMessage() {
        return message;
    }
}
