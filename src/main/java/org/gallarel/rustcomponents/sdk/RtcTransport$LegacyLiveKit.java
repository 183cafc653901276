/*
 * Same two fields as the LiveKit case; only the record type tells them apart.
 */
package org.gallarel.rustcomponents.sdk;

public record RtcTransport$LegacyLiveKit(String url, String serviceUrl) implements RtcTransport {
    public String getUrl() {
        return url;
    }

    public String getServiceUrl() {
        return serviceUrl;
    }
}
