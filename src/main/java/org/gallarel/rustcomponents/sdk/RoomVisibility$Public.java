/*
 * Data-free RoomVisibility case; use INSTANCE, the enum's only value.
 */
package org.gallarel.rustcomponents.sdk;

public enum RoomVisibility$Public implements RoomVisibility {
    INSTANCE
}
