/*
 * Holds a list of filter kinds that may themselves be All or Any, so filters nest into trees.
 */
package org.gallarel.rustcomponents.sdk;

import java.util.List;

public record RoomListEntriesDynamicFilterKind$All(List<RoomListEntriesDynamicFilterKind> filters) implements RoomListEntriesDynamicFilterKind {
    public List<RoomListEntriesDynamicFilterKind> getFilters() {
        return filters;
    }
}
