/*
 * Send-queue update pairing a transactionId string with an eventId string.
 */
package org.gallarel.rustcomponents.sdk;

public record RoomSendQueueUpdate$SentEvent(String transactionId, String eventId) implements RoomSendQueueUpdate {
    public String getTransactionId() {
        return transactionId;
    }

    public String getEventId() {
        return eventId;
    }
}
