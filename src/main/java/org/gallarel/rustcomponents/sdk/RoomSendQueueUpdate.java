package org.gallarel.rustcomponents.sdk;

/** An update of a room's send queue. */
public interface RoomSendQueueUpdate {
}
