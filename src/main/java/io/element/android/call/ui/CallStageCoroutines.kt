package io.element.android.call.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.core.app.Person
import io.element.android.call.api.rtc.MatrixRtcDetailWindow
import io.element.android.features.call.impl.ui.CallScreenPresenter
import io.element.android.features.call.impl.utils.WebViewWidgetMessageInterceptor
import io.element.android.features.viewfolder.impl.file.ViewFilePresenter
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch

suspend fun updateDetailWindow(
    state: ElementCallScreenState,
    spotlightTileId: String?,
    fullscreenId: String?,
    composedGridIds: State<Set<String>>,
    currentEventSink: MutableState<(ElementCallScreenEvent) -> Unit>,
    bandIds: State<Set<String>>,
) {
    // Composed set: every non-ring tile the layout currently composes, i.e.
    // the composed grid tiles plus the spotlight and fullscreen tiles.
    val visible = state.tiles.filter { tile ->
        tile.ring == null && (
            tile.tileId in composedGridIds.value ||
                tile.tileId == spotlightTileId ||
                tile.tileId == fullscreenId
            )
    }
    val composedTiles = visible.map { it.id }
    currentEventSink.value(ElementCallScreenEvent.SetComposedTiles(composedTiles.toSet()))

    // Detail window: the index range (min..max) of the remote tiles that sit
    // in the band, plus the ids of the spotlight/fullscreen tiles and of the
    // head tiles. Local and ring tiles are excluded from the remote list.
    val remotes = state.tiles.filterNot { it.isLocal || it.ring != null }
    // These indices count positions within remotes, not within state.tiles, because local and ring
    // tiles are already removed.
    val bandIndices =
        remotes.withIndex().filter { it.value.tileId in bandIds.value }.map { it.index }
    // min() and max() throw on an empty list, so an empty band maps to IntRange.EMPTY. The range
    // spans gaps: band indices [2, 5, 3] give 2..5, so index 4 is included even if it is not in
    // the band.
    val bandRange = bandIndices.let { if (it.isEmpty()) IntRange.EMPTY else it.min()..it.max() }
    // take() returns the whole list when there are fewer remotes than HEAD_RANGE.last + 1. The set
    // drops a spotlight or fullscreen id that is also a head tile.
    val detailMediaIds = (
        visible.filter { it.tileId == spotlightTileId || it.tileId == fullscreenId }
            .map { it.id } +
            remotes.take(HEAD_RANGE.last + 1).map { it.id }
        ).toSet()
    currentEventSink.value(
        ElementCallScreenEvent.SetDetailWindow(
            MatrixRtcDetailWindow(bandRange, detailMediaIds),
        ),
    )
}

// Feeds the widget messages caught by the interceptor to the presenter,
// collected in the given scope.
suspend fun collectInterceptedMessages(
    scope: CoroutineScope,
    interceptor: WebViewWidgetMessageInterceptor,
    state: MutableState<List<String>>,
    presenter: CallScreenPresenter,
    isLoaded: MutableState<Boolean>,
    isHungUp: MutableState<Boolean>,
) {
    fetchInterceptedMessages(interceptor.interceptedMessages, state, presenter, scope, isLoaded, isHungUp)
        .launchIn(scope)
}

// A DM room is closed, any other room is left; either runs in its own coroutine.
suspend fun handleRoomMembership(
    scope: CoroutineScope,
    room: JoinedRustRoom,
    presenter: ViewFilePresenter,
    state: MutableState<List<String>>,
    isClosed: MutableState<Boolean>,
    hasLeft: MutableState<Boolean>,
) {
    if (room.baseRoom.isDm()) {
        // This passes a snapshot of state.value taken now. Later changes to the state do not reach
        // the launched coroutine.
        scope.launchRoomClose(isClosed, presenter, room, state.value)
    } else {
        scope.launchRoomLeave(hasLeft, presenter, room, state.value)
    }
}

// Starts a producer and a consumer around an unbounded channel, both undispatched.
suspend fun forwardChannelEvents(
    scope: CoroutineScope,
    onDragStart: (Any?) -> Unit,
    builder: Person.Builder,
    onDragStop: (Any?) -> Unit,
    pointerScope: PointerInputScope,
    onDragCancel: () -> Unit,
) {
    // With unlimited capacity, sends never suspend. Items the producer sends before the consumer
    // starts stay buffered.
    val channel = Channel<Any?>(capacity = Channel.UNLIMITED)
    // UNDISPATCHED runs each body right away on the caller's thread until its first suspension, so
    // the producer starts before the consumer is launched.
    scope.launch(start = CoroutineStart.UNDISPATCHED) {
        relayChannel(channel, onDragStart, builder, onDragStop)
    }
    scope.launch(start = CoroutineStart.UNDISPATCHED) {
        collectChannel(pointerScope, channel, onDragCancel)
    }
}
