package org.gallarel.rustcomponents.sdk;

/** The progress of an upload. */
public record AbstractProgress(long current, long total) {
    public long getCurrent_s_VKNKU() {
        return current;
    }

    public long getTotal_s_VKNKU() {
        return total;
    }
}
