/*
 * Data-free RoomType case; its single INSTANCE compares by identity.
 */
package org.gallarel.rustcomponents.sdk;

public enum RoomType$Room implements RoomType {
    INSTANCE
}
