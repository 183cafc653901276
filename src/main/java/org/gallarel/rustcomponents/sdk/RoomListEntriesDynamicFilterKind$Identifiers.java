/*
 * Filter case holding a list of identifier strings; the record stores the list reference as given.
 */
package org.gallarel.rustcomponents.sdk;

import java.util.List;

public record RoomListEntriesDynamicFilterKind$Identifiers(List<String> identifiers) implements RoomListEntriesDynamicFilterKind {
    public List<String> getIdentifiers() {
        return identifiers;
    }
}
