/*
 * Record of a beacon position: a geo URI, a long timestamp ts and a description, each returned
 * unchanged by its getter.
 */
package org.gallarel.rustcomponents.sdk;

/** A live location share's position. */
public record BeaconInfo(String geoUri, long ts, String description) {
    public String getGeoUri() {
        return geoUri;
    }

    public long getTs() {
        return ts;
    }

    public String getDescription() {
        return description;
    }
}
