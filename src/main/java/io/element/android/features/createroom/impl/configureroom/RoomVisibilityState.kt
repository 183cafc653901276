/*
 * A room is either private or public, and only a public room carries an address.
 */
package io.element.android.features.createroom.impl.configureroom

public sealed interface RoomVisibilityState {
    public data class Private(val joinRuleItem: JoinRuleItem.PrivateVisibility) : RoomVisibilityState
    public data class Public(val roomAddress: RoomAddress, val joinRuleItem: JoinRuleItem.PublicVisibility) : RoomVisibilityState
}
