/*
 * Transport case holding a transportType name and its data string, neither parsed here.
 */
package org.gallarel.rustcomponents.sdk;

public record RtcTransport$Custom(String transportType, String data) implements RtcTransport {
    public String getTransportType() {
        return transportType;
    }

    public String getData() {
        return data;
    }
}
