/*
 * Exercises SdkMatrixBackend against an in-process Client: room subscriptions, to-device messages,
 * sticky and delayed events, token requests and error mapping. Each backend wraps a Client built
 * from a user, a device, the rooms it holds and its RTC transports. Every dispatcher is
 * Unconfined, so work the backend launches starts in the caller's thread. Deliveries that arrive
 * later, such as delayed events and to-device callbacks, are awaited or polled under a 5 second
 * timeout so that a lost event fails the test instead of hanging it.
 */
package io.element.android.libraries.matrix.impl.rtc

import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.gallarel.rtc.FfiBackendException
import org.gallarel.rtc.FfiLiveKitTokenRequest
import org.gallarel.rtc.FfiRoomSubjects
import org.gallarel.rtc.FfiToDeviceMessageIn
import org.gallarel.rtc.FfiToDeviceTarget
import org.gallarel.rtc.RoomSink
import org.gallarel.rtc.RtcTransport
import org.gallarel.rustcomponents.sdk.Client
import org.gallarel.rustcomponents.sdk.LatestEventValue
import org.gallarel.rustcomponents.sdk.Room
import org.gallarel.rustcomponents.sdk.RoomInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class SdkMatrixBackendTest {
    private val roomId = "!call:example.org"
    private val room = Room(RoomInfo(roomId, "Call"), LatestEventValue.None)
    private val transport = RtcTransport("livekit", "https://lk.example.org")
    /**
     * All three dispatcher slots and the scope use Unconfined, so launched work runs at once in
     * the calling thread until its first suspension.
     */
    private fun backend(user: String, device: String, rooms: List<Room> = emptyList()) = SdkMatrixBackend(
        Client(user, device, rooms, listOf(transport)),
        CoroutineScope(Dispatchers.Unconfined),
        CoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined),
    )
    /**
     * Only this backend is given the room. The failure test relies on a room id that this backend
     * does not hold.
     */
    private val alice = backend("@alice:example.org", "A", listOf(room))

    @Test
    fun `a room subscription feeds state and timeline events of its types until cancelled`() = runBlocking {
        val states = mutableListOf<List<String>>()
        val timeline = mutableListOf<String>()
        val sink = object : RoomSink {
            override fun onStateEvents(events: List<String>) { states += events }
            override fun onTimelineEvent(event: String) { timeline += event }
        }
        // The subjects split event types: m.call.member is watched as state and m.call.notify as
        // timeline. Any other type should reach neither callback.
        val subscription = alice.subscribeRoom(roomId, FfiRoomSubjects(listOf("m.call.member"), listOf("m.call.notify")), sink)
        alice.sendStateEvent(roomId, "m.call.member", "_@alice:example.org_A", "{\"a\":1}")
        alice.sendRoomEvent(roomId, "m.call.notify", "{}")
        // This type is in neither subject list, so the sink must not see it.
        alice.sendRoomEvent(roomId, "m.room.message", "{}")
        // After cancel, the next notify must not arrive, which is why the timeline count stays at
        // one.
        subscription.cancel()
        alice.sendRoomEvent(roomId, "m.call.notify", "{}")
        assertEquals(1, states.size)
        // The state event arrives as JSON that carries the state key used when sending it.
        assertTrue(states[0].single().contains("\"state_key\":\"_@alice:example.org_A\""))
        assertEquals(1, timeline.size)
        assertTrue(timeline[0].contains("\"sender\":\"@alice:example.org\""))
    }

    @Test
    fun `a to-device message reaches the addressed device through the native callback`() = runBlocking {
        val bob = backend("@bob:example.org", "B")
        val received = CompletableDeferred<FfiToDeviceMessageIn>()
        // The receiving backend listens only for this type. Its callback completes the deferred
        // with the first message, and later completions have no effect.
        bob.subscribeToDevice(listOf("io.element.call.encryption_keys")) { received.complete(it) }
        alice.sendToDeviceMessage(listOf(FfiToDeviceTarget("@bob:example.org", "B")), "io.element.call.encryption_keys", "{\"k\":1}")
        // The received message carries the sender's user id, the type and the content unchanged.
        // The 5 second timeout stops a lost message from hanging the test.
        assertEquals(FfiToDeviceMessageIn("@alice:example.org", "io.element.call.encryption_keys", "{\"k\":1}"), withTimeout(5000) { received.await() })
    }

    @Test
    fun `sticky, delayed and redacted events go to the room, and delayed ones can be cancelled or restarted`() = runBlocking {
        val timeline = mutableListOf<String>()
        // Both types are in the timeline subject list, so sticky events and redactions reach
        // onTimelineEvent here.
        alice.subscribeRoom(roomId, FfiRoomSubjects(emptyList(), listOf("m.call.member", "m.room.redaction")), object : RoomSink {
            override fun onStateEvents(events: List<String>) = Unit
            override fun onTimelineEvent(event: String) { timeline += event }
        })
        // The sticky duration of 3600_000 ms comes back as duration_ms in the event JSON.
        val sticky = alice.sendStickyEvent(roomId, "m.call.member", "{}", 3600_000uL)
        // This delayed event is cancelled straight away and must never appear. The next one is
        // restarted and is expected to be sent later.
        val cancelled = alice.sendDelayedStickyEvent(roomId, "m.call.member", "{\"left\":1}", 200uL, 1000uL)
        alice.cancelDelayedEvent(roomId, cancelled)
        val restarted = alice.sendDelayedStickyEvent(roomId, "m.call.member", "{\"left\":2}", 100uL, 1000uL)
        alice.restartDelayedEvent(roomId, restarted)
        alice.redactEvent(roomId, sticky, "hung up")
        // Waits up to 5 seconds for three events, then 300 ms more. If the cancelled event, with
        // its 200 ms delay, were sent anyway, the size check would see a fourth event.
        withTimeout(5000) { while (timeline.size < 3) delay(10) }
        delay(300)
        assertEquals(3, timeline.size)
        // The expected order is sticky, then redaction, then delayed. The redaction names the
        // sticky event id and its reason, and the restarted delayed content comes last.
        assertTrue(timeline[0].contains("\"duration_ms\":3600000"))
        assertTrue(timeline[1].contains("\"redacts\":\"$sticky\"") && timeline[1].contains("hung up"))
        assertTrue(timeline[2].contains("{\"left\":2}"))
    }

    @Test
    fun `token requests give an OpenID token that buys a LiveKit token`() = runBlocking {
        // The transports given to the Client are returned as they are.
        assertEquals(listOf(transport), alice.rtcTransports())
        val openId = alice.openidToken()
        // The OpenID token is passed on in the request for the known transport URI. The returned
        // LiveKit token's URL must equal that URI.
        val token = alice.livekitToken(FfiLiveKitTokenRequest(transport.uri, roomId, openId, "A", 60_000uL))
        assertEquals(transport.uri, token.url)
        // runBlocking is nested because assertThrows takes a plain block. A URI with no matching
        // transport fails, and the reason wraps the lookup error in the delegation message.
        val refused = assertThrows(FfiBackendException.Failed::class.java) {
            runBlocking { alice.livekitToken(FfiLiveKitTokenRequest("https://other", roomId, openId, "A", null)) }
        }
        assertEquals("LiveKit auth delegation failed: No LiveKit service at https://other", refused.reason)
    }

    @Test
    fun `failures become backend failures, keeping the Matrix error code`() {
        // Sending to a room the client does not hold fails with fatal set. Cancelling an unknown
        // delayed id keeps the Matrix code M_NOT_FOUND and is not fatal.
        val notJoined = assertThrows(FfiBackendException.Failed::class.java) { runBlocking { alice.sendRoomEvent("!other:example.org", "t", "{}") } }
        assertTrue(notJoined.fatal)
        val unknown = assertThrows(FfiBackendException.Failed::class.java) { runBlocking { alice.cancelDelayedEvent(roomId, "syd_unknown") } }
        assertEquals("M_NOT_FOUND" to false, unknown.errcode to unknown.fatal)
    }
}
