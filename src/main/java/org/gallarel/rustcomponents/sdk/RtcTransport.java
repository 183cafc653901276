package org.gallarel.rustcomponents.sdk;

/** A transport that a call can use. */
public interface RtcTransport {
}
