package org.gallarel.rustcomponents.sdk;

import kotlin.ULong;

/** The details of a thumbnail. */
public record ThumbnailInfo(ULong height, ULong width, String mimetype, ULong size) {
    public ULong getHeight_6VbMDqA() {
        return height;
    }

    public ULong getWidth_6VbMDqA() {
        return width;
    }

    public String getMimetype() {
        return mimetype;
    }

    public ULong getSize_6VbMDqA() {
        return size;
    }
}
