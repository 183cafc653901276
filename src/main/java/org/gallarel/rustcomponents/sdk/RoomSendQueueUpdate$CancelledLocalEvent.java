/*
 * Send-queue update that identifies the local event only by its transaction id.
 */
package org.gallarel.rustcomponents.sdk;

public record RoomSendQueueUpdate$CancelledLocalEvent(String transactionId) implements RoomSendQueueUpdate {
    public String getTransactionId() {
        return transactionId;
    }
}
