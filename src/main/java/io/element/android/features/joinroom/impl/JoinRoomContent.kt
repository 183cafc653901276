package io.element.android.features.joinroom.impl

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.libraries.designsystem.components.Plain
import io.element.android.libraries.matrix.api.core.RoomIdOrAlias

fun JoinRoomContent(roomIdOrAlias: RoomIdOrAlias, contentState: ContentState, topic: String, isJoining: Boolean, onJoinClick: Function1<*, *>, modifier: Modifier, composer: Composer, changed: Int) =
    Plain(composer, JoinRoomViewLambda37(roomIdOrAlias, contentState, topic, isJoining, onJoinClick, modifier, changed), modifier, contentState.roomName ?: roomIdOrAlias.identifier, topic, (if (isJoining) "Joining…" else "Join") to onJoinClick)

/** The join-room screen once the user has asked to join: the request is sent. */
fun IsKnockedLoadedContent(modifier: Modifier, composer: Composer, changed: Int) =
    Plain(composer, JoinRoomViewLambda38(modifier, changed, 0), modifier, "Request to join sent", null)

/** The join-room screen for a room that the server does not describe. */
fun UnknownRoomContent(modifier: Modifier, composer: Composer, changed: Int) =
    Plain(composer, JoinRoomViewLambda38(modifier, changed, 3), modifier, "The room could not be previewed", null)
