/*
 * Send-queue update with a single transactionId string, like NewLocalEvent.
 */
package org.gallarel.rustcomponents.sdk;

public record RoomSendQueueUpdate$ReplacedLocalEvent(String transactionId) implements RoomSendQueueUpdate {
    public String getTransactionId() {
        return transactionId;
    }
}
