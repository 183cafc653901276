package org.gallarel.rustcomponents.sdk;

/** The type of a room. */
public interface RoomType {
}
