/*
 * Filter case holding one RoomListFilterReadReceipts expectation, a type from
 * uniffi.matrix_sdk_ui, exposed through getExpect in the same way as Category.
 */
package org.gallarel.rustcomponents.sdk;

import java.util.List;

public record RoomListEntriesDynamicFilterKind$ReadReceipts(uniffi.matrix_sdk_ui.RoomListFilterReadReceipts expect) implements RoomListEntriesDynamicFilterKind {
    public uniffi.matrix_sdk_ui.RoomListFilterReadReceipts getExpect() {
        return expect;
    }
}
