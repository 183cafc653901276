package io.element.android.call.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.core.app.Person
import io.element.android.features.call.impl.ui.CallScreenPresenter
import io.element.android.features.viewfolder.impl.file.ViewFilePresenter
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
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

/** The producer: [register] gets a sink into [channel] and keeps it until cancelled, then [unregister] gets it back. */
suspend fun relayChannel(channel: Channel<Any?>, register: (Any?) -> Unit, builder: Person.Builder, unregister: (Any?) -> Unit) {
    val sink: (Any?) -> Unit = { channel.trySend(it) }
    register(sink)
    try { awaitCancellation() } finally { unregister(sink) }
}

/** The consumer: [onEvent] runs for each event the channel hands on. */
suspend fun collectChannel(scope: PointerInputScope, channel: Channel<Any?>, onEvent: () -> Unit) {
    for (event in channel) onEvent()
}
