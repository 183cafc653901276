/*
 * Same shape as FuzzyMatchRoomName: one pattern string, told apart only by the record type.
 */
package org.gallarel.rustcomponents.sdk;

public record RoomListEntriesDynamicFilterKind$NormalizedMatchRoomName(String pattern) implements RoomListEntriesDynamicFilterKind {
    public String getPattern() {
        return pattern;
    }
}
