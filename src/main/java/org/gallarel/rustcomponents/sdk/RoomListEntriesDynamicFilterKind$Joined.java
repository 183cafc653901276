/*
 * Data-free filter case; compare against INSTANCE, the enum's only value.
 */
package org.gallarel.rustcomponents.sdk;

public enum RoomListEntriesDynamicFilterKind$Joined implements RoomListEntriesDynamicFilterKind {
    INSTANCE
}
