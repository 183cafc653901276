/*
 * Search result pairing a MessageSearchResult with a room id string, each read through a getX
 * accessor.
 */
package org.gallarel.rustcomponents.sdk;

public record SearchServiceResult$Message(String roomId, MessageSearchResult result) implements SearchServiceResult {
    public String getRoomId() {
        return roomId;
    }

    public MessageSearchResult getResult() {
        return result;
    }
}
