package org.gallarel.rustcomponents.sdk;

/** What a send addresses: an event, an edit, a redaction or a reaction. */
public interface SendTarget {
}
