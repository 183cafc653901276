/*
 * Filter case carrying one pattern string; NormalizedMatchRoomName has the same shape.
 */
package org.gallarel.rustcomponents.sdk;

public record RoomListEntriesDynamicFilterKind$FuzzyMatchRoomName(String pattern) implements RoomListEntriesDynamicFilterKind {
    public String getPattern() {
        return pattern;
    }
}
