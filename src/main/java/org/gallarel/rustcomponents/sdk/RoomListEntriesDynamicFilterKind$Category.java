/*
 * Filter case holding one expected category, typed by a class from the uniffi.matrix_sdk_ui
 * package.
 */
package org.gallarel.rustcomponents.sdk;

import java.util.List;

public record RoomListEntriesDynamicFilterKind$Category(uniffi.matrix_sdk_ui.RoomListFilterCategory expect) implements RoomListEntriesDynamicFilterKind {
    public uniffi.matrix_sdk_ui.RoomListFilterCategory getExpect() {
        return expect;
    }
}
