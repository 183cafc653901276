package org.gallarel.rustcomponents.sdk;

/** A filter of the room list. */
public interface RoomListEntriesDynamicFilterKind {
}
