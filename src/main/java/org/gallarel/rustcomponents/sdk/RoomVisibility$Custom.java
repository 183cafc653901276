/*
 * RoomVisibility case that keeps any other visibility as its raw string.
 */
package org.gallarel.rustcomponents.sdk;

public record RoomVisibility$Custom(String value) implements RoomVisibility {
    public String getValue() {
        return value;
    }
}
