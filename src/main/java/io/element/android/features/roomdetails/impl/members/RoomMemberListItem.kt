/*
 * Builds one member row through Plain, with an Open action bound to onClick.
 */
package io.element.android.features.roomdetails.impl.members

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.features.space.impl.root.SpaceViewLambda12
import io.element.android.libraries.designsystem.components.Plain

/**
 * The title is the display name, or the user ID when that is null; no body is passed.
 */
fun RoomMemberListItem(state: RoomMemberWithIdentityState, onClick: Function0<*>, modifier: Modifier, composer: Composer, changed: Int) =
    Plain(composer, SpaceViewLambda12(state, onClick, modifier, changed, 3), modifier, state.roomMember.displayName ?: state.roomMember.userId, null, "Open" to onClick)
