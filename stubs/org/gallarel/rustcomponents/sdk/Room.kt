// Stand-in for the Rust SDK's room object (the native library can't be had): it answers with the
// room info and latest event it was given, and keeps its events in memory: sent state and timeline
// events go to the observers of their type, delayed ones wait for their delay, and a redaction
// empties the content of a known event (a member event keeps its membership).
package org.gallarel.rustcomponents.sdk

import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong
import kotlin.concurrent.schedule
import uniffi.ruma_events.MessageLikeEventType
import uniffi.ruma_events.StateEventType

public class Room(private val info: RoomInfo, private val latest: LatestEventValue) {
    private class Event(val type: String, val stateKey: String?, var content: String, val sticky: ULong?, val redacts: String? = null)

    /** The sender of what this room sends: the user of the client that holds it. */
    internal var ownUserId: String = ""
    internal val id: String get() = info.id
    private val events = LinkedHashMap<String, Event>()
    private val stateObservers = CopyOnWriteArrayList<Pair<String, StateEventsListener>>()
    private val timelineObservers = CopyOnWriteArrayList<Pair<String, MessageLikeEventsListener>>()
    private val delayed = ConcurrentHashMap<String, Pair<Long, () -> Unit>>()
    private val delayTasks = ConcurrentHashMap<String, TimerTask>()

    public suspend fun roomInfo(): RoomInfo = info

    public fun latestEvent(): LatestEventValue = latest

    private fun quote(value: String) = "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\""

    /**
     * These events carry no origin_server_ts or unsigned fields, unlike events a homeserver
     * delivers, which always carry origin_server_ts.
     */
    private fun json(id: String, event: Event) = buildString {
        append("{\"type\":${quote(event.type)},\"event_id\":${quote(id)},\"room_id\":${quote(info.id)},\"sender\":${quote(ownUserId)}")
        event.stateKey?.let { append(",\"state_key\":${quote(it)}") }
        event.sticky?.let { append(",\"sticky\":{\"duration_ms\":$it}") }
        event.redacts?.let { append(",\"redacts\":${quote(it)}") }
        append(",\"content\":${event.content}}")
    }

    private fun stateOf(type: String) = synchronized(events) {
        events.entries.filter { it.value.type == type && it.value.stateKey != null }
            .associateBy { it.value.stateKey }.values.map { json(it.key, it.value) }
    }

    /**
     * Events go at once, on the sending thread, only to the observers of this Room object, whereas
     * Matrix delivers a room's events to every member's client through sync.
     */
    private fun send(event: Event): String {
        val id = "\$" + ids.getAndIncrement() + ":" + info.id.substringAfter(':')
        synchronized(events) { events[id] = event }
        if (event.stateKey != null) {
            val state = stateOf(event.type)
            stateObservers.filter { it.first == event.type }.forEach { it.second.call(state) }
        } else {
            timelineObservers.filter { it.first == event.type }.forEach { it.second.call(json(id, event)) }
        }
        return id
    }

    public fun subscribeToStateEvents(eventType: StateEventType, listener: StateEventsListener): TaskHandle {
        val entry = eventType.type to listener
        stateObservers += entry
        stateOf(eventType.type).takeIf { it.isNotEmpty() }?.let(listener::call)
        return TaskHandle { stateObservers -= entry }
    }

    public fun subscribeToMessageLikeEvents(eventType: MessageLikeEventType, listener: MessageLikeEventsListener): TaskHandle {
        val entry = eventType.type to listener
        timelineObservers += entry
        return TaskHandle { timelineObservers -= entry }
    }

    public fun stopObservers() {
        stateObservers.clear()
        timelineObservers.clear()
    }

    public suspend fun sendStateEvent(eventType: String, stateKey: String, content: String): String = send(Event(eventType, stateKey, content, null))

    public suspend fun sendStickyEvent(eventType: String, content: String, stickyDurationMs: ULong): String =
        send(Event(eventType, null, content, stickyDurationMs))

    public suspend fun sendRaw(eventType: String, content: String): String = send(Event(eventType, null, content, null))

    private fun delay(delayMs: ULong, event: Event): String {
        val delayId = "syd_" + ids.getAndIncrement()
        delayed[delayId] = delayMs.toLong() to { delayTasks.remove(delayId); delayed.remove(delayId); send(event) }
        schedule(delayId)
        return delayId
    }

    private fun schedule(delayId: String) {
        val (delayMs, fire) = delayed[delayId] ?: return
        delayTasks.put(delayId, timer.schedule(delayMs) { fire() })?.cancel()
    }

    public suspend fun sendDelayedStateEvent(eventType: String, stateKey: String, content: String, delay: ULong): String =
        delay(delay, Event(eventType, stateKey, content, null))

    public suspend fun sendDelayedStickyEvent(eventType: String, content: String, delay: ULong, stickyDurationMs: ULong): String =
        delay(delay, Event(eventType, null, content, stickyDurationMs))

    /** Cancels ([restart] false) or restarts a delayed event of this room; false when it has none of that id. */
    internal fun updateDelayed(delayId: String, restart: Boolean): Boolean {
        if (!delayed.containsKey(delayId)) return false
        if (restart) schedule(delayId) else { delayTasks.remove(delayId)?.cancel(); delayed.remove(delayId) }
        return true
    }

    public suspend fun redactPreservingMembershipEvents(eventId: String, reason: String?) {
        val event = synchronized(events) { events[eventId] }
            ?: throw ClientException.MatrixApi(ErrorKind.Custom("M_NOT_FOUND"), "M_NOT_FOUND", "Unknown event $eventId", null)
        event.content = if (event.type == "m.room.member") Regex("\"membership\"\\s*:\\s*\"[^\"]*\"").find(event.content)?.let { "{${it.value}}" } ?: "{}" else "{}"
        send(Event("m.room.redaction", null, reason?.let { "{\"reason\":${quote(it)}}" } ?: "{}", null, eventId))
    }

    private companion object {
        val ids = AtomicLong(1)
        val timer = Timer("delayed events", true)
    }
}
