package org.gallarel.rustcomponents.sdk;

/** The progress of an upload. */
public record AbstractProgress(long current, long total) {
    public long getCurrent() {
        return current;
    }

    public long getTotal() {
        return total;
    }
}
