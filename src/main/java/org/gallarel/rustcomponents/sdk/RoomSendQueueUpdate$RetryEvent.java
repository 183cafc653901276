/*
 * Send-queue update holding one transactionId string and nothing else.
 */
package org.gallarel.rustcomponents.sdk;

public record RoomSendQueueUpdate$RetryEvent(String transactionId) implements RoomSendQueueUpdate {
    public String getTransactionId() {
        return transactionId;
    }
}
