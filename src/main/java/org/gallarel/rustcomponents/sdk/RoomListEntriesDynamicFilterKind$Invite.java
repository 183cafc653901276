/*
 * Data-free filter case, represented by its lone INSTANCE constant.
 */
package org.gallarel.rustcomponents.sdk;

public enum RoomListEntriesDynamicFilterKind$Invite implements RoomListEntriesDynamicFilterKind {
    INSTANCE
}
