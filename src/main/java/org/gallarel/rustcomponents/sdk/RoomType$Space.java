/*
 * Data-free RoomType case; use INSTANCE, the enum's only value.
 */
package org.gallarel.rustcomponents.sdk;

public enum RoomType$Space implements RoomType {
    INSTANCE
}
