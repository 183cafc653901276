/*
 * Single-field record; its timestamp is Kotlin's ULong class, boxed when used from Java.
 */
package org.gallarel.rustcomponents.sdk;

import kotlin.ULong;

/** A read receipt. */
public record Receipt(ULong timestamp) {
    public ULong getTimestamp() {
        return timestamp;
    }
}
