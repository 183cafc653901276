/*
 * Transport case with url and serviceUrl strings, identical in shape to LegacyLiveKit.
 */
package org.gallarel.rustcomponents.sdk;

public record RtcTransport$LiveKit(String url, String serviceUrl) implements RtcTransport {
    public String getUrl() {
        return url;
    }

    public String getServiceUrl() {
        return serviceUrl;
    }
}
