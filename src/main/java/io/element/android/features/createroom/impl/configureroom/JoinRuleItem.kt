/*
 * Sorts join rules into private ones, plain or restricted to a parent space, and the public one.
 */
package io.element.android.features.createroom.impl.configureroom

import io.element.android.libraries.matrix.api.core.RoomId

public sealed interface JoinRuleItem {
    public sealed interface PrivateVisibility : JoinRuleItem {
        public data object Private : PrivateVisibility
        public data class Restricted(val parentSpaceId: RoomId) : PrivateVisibility
    }

    public data object PublicVisibility : JoinRuleItem
}
