/*
 * Record of a file's MIME type, unsigned size, thumbnail details and thumbnail media source; each
 * getter returns its component unchanged, null included.
 */
package org.gallarel.rustcomponents.sdk;

import kotlin.ULong;

/** The details of a file. */
public record FileInfo(String mimetype, ULong size, ThumbnailInfo thumbnailInfo, MediaSource thumbnailSource) {
    public String getMimetype() {
        return mimetype;
    }

    public ULong getSize() {
        return size;
    }

    public ThumbnailInfo getThumbnailInfo() {
        return thumbnailInfo;
    }

    public MediaSource getThumbnailSource() {
        return thumbnailSource;
    }
}
