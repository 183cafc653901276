/*
 * Data-free filter case; its single INSTANCE compares by identity.
 */
package org.gallarel.rustcomponents.sdk;

public enum RoomListEntriesDynamicFilterKind$Favourite implements RoomListEntriesDynamicFilterKind {
    INSTANCE
}
