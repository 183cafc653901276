/*
 * RoomType case that keeps any other type as its raw string value.
 */
package org.gallarel.rustcomponents.sdk;

public record RoomType$Custom(String value) implements RoomType {
    public String getValue() {
        return value;
    }
}
