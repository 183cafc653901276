/*
 * Defines a room address whose one case is filled in from a string, plus a companion holding three
 * compiled-form configure-room composables. Each of them draws through Plain and passes the
 * composer, a restart lambda built from its own arguments and changed flags, a modifier or null, a
 * title, an optional second text, and labelled buttons or content.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package io.element.android.features.createroom.impl.configureroom

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import io.element.android.appnav.root.RootViewLambda
import io.element.android.call.ui.CallTileLambda0
import io.element.android.libraries.designsystem.components.Plain
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

public sealed interface RoomAddress {
    public data class AutoFilled(val address: String) : RoomAddress

    // The host the shrinker gave the configure-room composables.
    companion object {
        /**
         * Passes roomName and topic as Plain's two texts and wires one Avatar button to
         * onAvatarClick.
         */
        fun RoomNameWithAvatar(isDm: Boolean, roomName: String, topic: String, onAvatarClick: kotlin.Function0<*>, onNameChange: kotlin.Function1<*, *>, modifier: Modifier, composer: Composer, changed: Int) =
            Plain(composer, io.element.android.features.joinroom.impl.JoinRoomViewLambda37(isDm, roomName, topic, onAvatarClick, onNameChange, modifier, changed), modifier, roomName, topic, "Avatar" to onAvatarClick)

        /**
         * Titles the screen Create a room with no second text; Back calls onBackClick and Create
         * calls onCreateRoomSuccess.
         */
        fun ConfigureRoomView(state: ConfigureRoomState, onBackClick: Function0<*>, onCreateRoomSuccess: Function1<*, *>, modifier: Modifier, composer: Composer, changed: Int) =
            Plain(composer, RootViewLambda(state = state, action = onBackClick, otherAction = onCreateRoomSuccess, modifier = modifier, changedFlags = changed, id = 5), modifier, "Create a room", null, "Back" to onBackClick, "Create" to onCreateRoomSuccess)

        /** The configure-room options: their title, and the options as content. */
        fun ConfigureRoomOptions(title: String, compact: Boolean, content: ComposableLambdaImpl, composer: Composer, changed: Int, defaults: Int) =
            Plain(composer, CallTileLambda0(title, compact, content, changed, defaults), null, title, null, content = content)
    }
}
