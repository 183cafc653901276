package io.element.android.call.ui

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.core.app.Person
import io.element.android.features.call.impl.ui.CallScreenPresenter
import io.element.android.features.viewfolder.impl.file.ViewFilePresenter
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

// The widget API's action of a message ("content_loaded", "im.vector.hangup" …).
private val ACTION = Regex("\"action\"\\s*:\\s*\"([^\"]*)\"")

/**
 * Each widget message is kept in [messages]; the widget's content_loaded sets [isLoaded], its
 * hang-up sets [isHungUp].
 */
fun fetchInterceptedMessages(
    flow: Flow<String>, messages: MutableState<List<String>>, presenter: CallScreenPresenter, scope: CoroutineScope,
    isLoaded: MutableState<Boolean>, isHungUp: MutableState<Boolean>,
): Flow<String> = flow.onEach { message ->
    messages.value += message
    when (ACTION.find(message)?.groupValues?.get(1)) {
        "content_loaded" -> isLoaded.value = true
        "im.vector.hangup" -> isHungUp.value = true
    }
}

/** Closes a DM: [closed] tells whether leaving it went through. */
fun CoroutineScope.launchRoomClose(closed: MutableState<Boolean>, presenter: ViewFilePresenter, room: JoinedRustRoom, ids: List<String>) =
    launch { closed.value = room.baseRoom.leave().isSuccess }

/** Leaves a room: [left] tells whether it went through. */
fun CoroutineScope.launchRoomLeave(left: MutableState<Boolean>, presenter: ViewFilePresenter, room: JoinedRustRoom, ids: List<String>) =
    launch { left.value = room.baseRoom.leave().isSuccess }

// What the pointer side hands the other side: where a drag started, each move, its end.
private class DragStarted(val position: Offset)
private object DragStopped

/** The drag's side: [onStart] gets where a drag started, [onStop] how far it went in all. */
suspend fun relayChannel(channel: Channel<Any?>, onStart: (Any?) -> Unit, builder: Person.Builder, onStop: (Any?) -> Unit) {
    var total = Offset.Zero
    for (event in channel) when (event) {
        is DragStarted -> total = Offset.Zero.also { onStart(event.position) }
        is Offset -> total += event
        DragStopped -> onStop(total)
    }
}

/** The pointer's side: each drag in [scope] goes into [channel]; [onCancel] runs when one is cancelled. */
suspend fun collectChannel(scope: PointerInputScope, channel: Channel<Any?>, onCancel: () -> Unit) = scope.detectDragGestures(
    onDragStart = { channel.trySend(DragStarted(it)) },
    onDragEnd = { channel.trySend(DragStopped) },
    onDragCancel = { onCancel(); channel.trySend(DragStopped) },
) { change, amount -> change.consume(); channel.trySend(amount) }
