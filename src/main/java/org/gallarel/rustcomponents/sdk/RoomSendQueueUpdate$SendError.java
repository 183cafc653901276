/*
 * Send-queue failure carrying a transaction id, a QueueWedgeError holding a message, and a
 * recoverable flag. The flag's getter is named isRecoverable, so Kotlin reads it as isRecoverable.
 */
package org.gallarel.rustcomponents.sdk;

public record RoomSendQueueUpdate$SendError(String transactionId, QueueWedgeError error, boolean recoverable) implements RoomSendQueueUpdate {
    public String getTransactionId() {
        return transactionId;
    }

    public QueueWedgeError getError() {
        return error;
    }

    public boolean isRecoverable() {
        return recoverable;
    }
}
