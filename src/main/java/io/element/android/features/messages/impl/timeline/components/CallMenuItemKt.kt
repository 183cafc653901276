/*
 * Renders a timeline event's timestamp, the virtual timeline rows and the room call menu items.
 * Each function hands Plain or PlainView the composer, a restart lambda holding its arguments, a
 * title, a text and labelled actions that forward to the given callbacks.
 */
package io.element.android.features.messages.impl.timeline.components

import io.element.android.features.messages.impl.link.ContentLambda
import io.element.android.features.roomcall.api.RoomCallState
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.appnav.root.RootViewLambda
import io.element.android.call.ui.CallFailureLambda
import io.element.android.features.messages.impl.timeline.TimelineRoomInfo
import io.element.android.features.messages.impl.timeline.model.TimelineItem
import io.element.android.libraries.designsystem.components.Plain
import io.element.android.libraries.designsystem.components.PlainView
import io.element.android.libraries.ui.common.nodes.EmptyViewLambda

object CallMenuItemKt {
    // The timestamp of a timeline event, in its compiled form; clicking it hands the event on.
    @JvmStatic
    fun TimelineEventTimestampView(
        event: TimelineItem.Event, onClick: (TimelineItem.Event) -> Unit, modifier: Modifier, isOverlay: Boolean,
        composer: Composer, changed: Int, defaults: Int,
    ) = PlainView(
        composer, "Sent", event.sentTime, modifier, listOf(event.sentTime to { onClick(event) }),
        restart = CallFailureLambda(event, onClick, modifier, isOverlay, changed, defaults, 3),
    )

    /**
     * The text joins the room name and the virtual item's id, so a room named Lobby and id x give
     * "Lobby: x"; onVisible reaches only the restart lambda.
     */
    fun TimelineItemVirtualRow(virtual: TimelineItem.Virtual, roomInfo: TimelineRoomInfo, onVisible: Function1<*, *>, modifier: Modifier, composer: Composer, changed: Int) =
        Plain(composer, RootViewLambda(state = virtual, action = roomInfo, otherAction = onVisible, modifier = modifier, changedFlags = changed, id = 23), modifier, "Timeline item", roomInfo.name + ": " + virtual.id)

    /**
     * Shows the call state itself as the text, with one Join action.
     */
    @JvmStatic
    fun CallMenuItem(state: RoomCallState, onJoinCallClick: Function1<*, *>, modifier: Modifier, composer: Composer, changed: Int) =
        Plain(composer, ContentLambda(state, onJoinCallClick, modifier, changed, 14), modifier, "Call", state, "Join" to onJoinCallClick)

    /**
     * Uses the same layout for a stand-by call, but its one action, Call, runs onStartCallClick.
     */
    @JvmStatic
    fun StandByCallMenuItem(state: RoomCallState.StandBy, onStartCallClick: Function1<*, *>, modifier: Modifier, composer: Composer, changed: Int) =
        Plain(composer, ContentLambda(state, onStartCallClick, modifier, changed, 15), modifier, "Start call", state, "Call" to onStartCallClick)

    /**
     * The text reads Joined only when the user is in the call and is null otherwise. The Join
     * action is spread in only when canJoinCall is true, so a call the user cannot join shows no
     * action.
     */
    @JvmStatic
    fun OnGoingCallMenuItem(state: RoomCallState.OnGoing, onJoinCallClick: () -> Unit, composer: Composer, changed: Int) =
        Plain(composer, EmptyViewLambda(state, onJoinCallClick, changed), null, "Ongoing call", if (state.isUserInTheCall) "Joined" else null,
            *if (state.canJoinCall) arrayOf("Join" to onJoinCallClick) else emptyArray())
}
