/*
 * Holds a new room's settings. By default the room has no name, no avatar and no parent space, and
 * it is private.
 */
package io.element.android.features.createroom.impl.configureroom

import io.element.android.libraries.matrix.api.spaces.SpaceRoom

public data class CreateRoomConfig(
    val roomName: String? = null,
    val avatarUri: String? = null,
    val visibilityState: RoomVisibilityState = RoomVisibilityState.Private(JoinRuleItem.PrivateVisibility.Private),
    val parentSpace: SpaceRoom? = null,
)
