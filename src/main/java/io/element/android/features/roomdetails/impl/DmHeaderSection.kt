/*
 * Builds a direct-message header by passing Plain the member's name, the room name and an avatar
 * action.
 */
package io.element.android.features.roomdetails.impl

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.features.joinroom.impl.JoinRoomViewLambda37
import io.element.android.libraries.designsystem.components.Plain
import io.element.android.libraries.matrix.api.room.RoomMember

/**
 * The title falls back to the user ID when displayName is null. isVerified and content reach only
 * the lambda.
 */
fun DmHeaderSection(member: RoomMember, roomName: String, isVerified: Boolean, content: Function2<*, *, *>, onAvatarClick: Function1<*, *>, modifier: Modifier, composer: Composer, changed: Int) =
    Plain(composer, JoinRoomViewLambda37(member, roomName, isVerified, content, onAvatarClick, modifier, changed), modifier, member.displayName ?: member.userId, roomName, "Avatar" to onAvatarClick)
