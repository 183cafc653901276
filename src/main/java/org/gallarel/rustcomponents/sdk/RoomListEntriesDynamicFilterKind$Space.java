/*
 * Data-free filter case; its single INSTANCE compares by identity.
 */
package org.gallarel.rustcomponents.sdk;

public enum RoomListEntriesDynamicFilterKind$Space implements RoomListEntriesDynamicFilterKind {
    INSTANCE
}
