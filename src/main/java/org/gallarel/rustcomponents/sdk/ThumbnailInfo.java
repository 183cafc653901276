/*
 * Thumbnail details record: height, width and size use Kotlin's unsigned ULong class and mimetype
 * is a String, each with a getX accessor.
 */
package org.gallarel.rustcomponents.sdk;

import kotlin.ULong;

/** The details of a thumbnail. */
public record ThumbnailInfo(ULong height, ULong width, String mimetype, ULong size) {
    public ULong getHeight() {
        return height;
    }

    public ULong getWidth() {
        return width;
    }

    public String getMimetype() {
        return mimetype;
    }

    public ULong getSize() {
        return size;
    }
}
