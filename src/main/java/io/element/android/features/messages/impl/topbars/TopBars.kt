/*
 * Two room headers share one pattern. Each hands Plain a JoinRoomViewLambda37 built from all its
 * arguments, and only the trailing 3 or 4 tells the two apart. The name row shows the room name
 * with its status text. The thread bar shows "Thread" over the room name and adds a Back action.
 */
package io.element.android.features.messages.impl.topbars

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.features.joinroom.impl.JoinRoomViewLambda37
import io.element.android.libraries.designsystem.components.Plain
import io.element.android.libraries.designsystem.components.avatar.AvatarData
import io.element.android.libraries.matrix.api.user.DisplayedStatus
import kotlinx.collections.immutable.ImmutableList

/**
 * The status's text is the only part of status shown through Plain. The whole status object goes
 * to the lambda.
 */
fun RoomAvatarAndNameRow(roomName: String, avatarData: AvatarData, heroes: ImmutableList<*>, isDm: Boolean, status: DisplayedStatus, modifier: Modifier, composer: Composer, changed: Int) =
    Plain(composer, JoinRoomViewLambda37(roomName, avatarData, heroes, isDm, status, modifier, changed, 3), modifier, roomName, status.text)

/**
 * onBackClick is passed both to the lambda and, paired with "Back", to Plain.
 */
fun ThreadTopBar(roomName: String, avatarData: AvatarData, heroes: ImmutableList<*>, isDm: Boolean, onBackClick: Function0<*>, modifier: Modifier, composer: Composer, changed: Int) =
    Plain(composer, JoinRoomViewLambda37(roomName, avatarData, heroes, isDm, onBackClick, modifier, changed, 4), modifier, "Thread", roomName, "Back" to onBackClick)
