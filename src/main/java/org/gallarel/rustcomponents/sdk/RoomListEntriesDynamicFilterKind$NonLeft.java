/*
 * Data-free filter case; use INSTANCE, the enum's only value.
 */
package org.gallarel.rustcomponents.sdk;

public enum RoomListEntriesDynamicFilterKind$NonLeft implements RoomListEntriesDynamicFilterKind {
    INSTANCE
}
