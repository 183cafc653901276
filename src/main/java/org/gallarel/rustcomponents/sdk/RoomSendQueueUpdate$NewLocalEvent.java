/*
 * Carries only a transaction id, like the cancelled, replaced and retry cases.
 */
package org.gallarel.rustcomponents.sdk;

public record RoomSendQueueUpdate$NewLocalEvent(String transactionId) implements RoomSendQueueUpdate {
    public String getTransactionId() {
        return transactionId;
    }
}
