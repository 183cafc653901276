/*
 * Send-queue upload update holding a relatedTo string, the file's native MediaSource, a long index
 * and an AbstractProgress, each with a getX accessor so Kotlin code can read it as a property.
 */
package org.gallarel.rustcomponents.sdk;

public record RoomSendQueueUpdate$MediaUpload(String relatedTo, MediaSource file, long index, AbstractProgress progress) implements RoomSendQueueUpdate {
    public String getRelatedTo() {
        return relatedTo;
    }

    public MediaSource getFile() {
        return file;
    }

    public long getIndex() {
        return index;
    }

    public AbstractProgress getProgress() {
        return progress;
    }
}
