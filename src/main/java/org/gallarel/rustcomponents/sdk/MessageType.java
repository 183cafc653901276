package org.gallarel.rustcomponents.sdk;

/** A notification's status (the shrinker gave it this name). */
public interface MessageType {
}
