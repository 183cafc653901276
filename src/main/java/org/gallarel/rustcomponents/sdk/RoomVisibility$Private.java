/*
 * Data-free RoomVisibility case; its single INSTANCE compares by identity.
 */
package org.gallarel.rustcomponents.sdk;

public enum RoomVisibility$Private implements RoomVisibility {
    INSTANCE
}
