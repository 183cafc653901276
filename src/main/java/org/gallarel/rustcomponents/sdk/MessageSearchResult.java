/*
 * Record of one search hit. Each getX method returns the same field as the record's own accessor,
 * so Kotlin code can read the fields as properties. SearchServiceResult$Message pairs it with a
 * room id.
 */
package org.gallarel.rustcomponents.sdk;

/** A message found by the search service. */
public record MessageSearchResult(String eventId, String sender, ProfileDetails senderProfile, TimelineItemContent content, long timestamp) {
    public String getEventId() {
        return eventId;
    }

    public String getSender() {
        return sender;
    }

    public ProfileDetails getSenderProfile() {
        return senderProfile;
    }

    public TimelineItemContent getContent() {
        return content;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
