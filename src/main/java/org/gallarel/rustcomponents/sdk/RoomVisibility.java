package org.gallarel.rustcomponents.sdk;

/** Who can find a room in the directory. */
public interface RoomVisibility {
}
