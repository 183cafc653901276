/*
 * Data-free filter case, represented by its lone INSTANCE constant.
 */
package org.gallarel.rustcomponents.sdk;

public enum RoomListEntriesDynamicFilterKind$NonSpace implements RoomListEntriesDynamicFilterKind {
    INSTANCE
}
