/*
 * Record of an audio file's duration, unsigned size and MIME type; each getter returns its
 * component unchanged.
 */
package org.gallarel.rustcomponents.sdk;

import kotlin.ULong;
import java.time.Duration;

/** The details of an audio file. */
public record AudioInfo(Duration duration, ULong size, String mimetype) {
    public Duration getDuration() {
        return duration;
    }

    public ULong getSize() {
        return size;
    }

    public String getMimetype() {
        return mimetype;
    }
}
