/*
 * Tests drive RequestDetails through roles chosen by its constructor arguments. These include a
 * builder of primitive constructors, a QR-login sender confirmer, a per-work token store, a
 * room-summary mapper, a voice-file factory, an HTTP client, a level-filtering logger, an emoji
 * trie, a create-room config editor, a media-sender factory and avatar colour tables. Results come
 * back as return values or through the untyped headers and url fields, which the tests cast to the
 * expected shape. Each test builds its own instances, so no state passes between tests; the find
 * helper walks the trie by reading IntHashMap buckets directly.
 */
package io.sentry

import androidx.work.Data
import androidx.work.impl.model.WorkGenerationalId
import com.google.crypto.tink.internal.PrimitiveConstructor
import com.google.crypto.tink.internal.PrimitiveRegistry
import com.sigpwned.emoji4j.core.GraphemeData
import com.sigpwned.emoji4j.core.grapheme.Emoji
import com.sigpwned.emoji4j.core.org.apache.commons.lang.IntHashMap
import com.sun.net.httpserver.HttpServer
import io.element.android.compound.theme.AvatarColors
import io.element.android.compound.tokens.generated.compoundColorsDark
import io.element.android.compound.tokens.generated.compoundColorsLight
import io.element.android.features.createroom.impl.configureroom.CreateRoomConfig
import io.element.android.features.createroom.impl.configureroom.JoinRuleItem
import io.element.android.features.createroom.impl.configureroom.RoomAddress
import io.element.android.features.createroom.impl.configureroom.RoomVisibilityState
import io.element.android.libraries.featureflag.impl.DefaultFeatureFlagService
import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.api.network.HttpClientException
import io.element.android.libraries.matrix.api.room.RoomInfo
import io.element.android.libraries.matrix.api.roomlist.LatestEventValue
import io.element.android.libraries.matrix.api.roomlist.RoomSummary
import io.element.android.libraries.matrix.api.spaces.SpaceRoom
import io.element.android.libraries.matrix.api.timeline.Timeline
import io.element.android.libraries.matrix.api.timeline.item.event.ProfileTimelineDetails
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import io.element.android.libraries.mediaupload.impl.AndroidMediaPreProcessor
import io.element.android.libraries.mediaupload.impl.DefaultMediaOptimizationConfigProviderFactory
import io.element.android.libraries.preferences.impl.store.DefaultSessionPreferencesStoreFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.gallarel.rustcomponents.sdk.HttpSettings
import org.gallarel.rustcomponents.sdk.LatestEventValueLocalState
import org.gallarel.rustcomponents.sdk.ProfileDetails
import org.gallarel.rustcomponents.sdk.RequestConfig
import org.gallarel.rustcomponents.sdk.Room
import org.gallarel.rustcomponents.sdk.WidgetDriver
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File
import java.net.InetSocketAddress
import java.nio.file.Files
import java.security.GeneralSecurityException
import org.gallarel.rustcomponents.sdk.HttpClientException as RustHttpClientException
import org.gallarel.rustcomponents.sdk.LatestEventValue as RustLatestEventValue
import org.gallarel.rustcomponents.sdk.RoomInfo as RustRoomInfo

class RequestDetailsTest {
    @Test
    fun `primitive constructors register once per key class, the same instance again is ignored`() {
        // The registry is seeded with one entry for Long, so the builder starts with one key
        // before any registration.
        val registry = PrimitiveRegistry(mapOf(PrimitiveRegistry.PrimitiveConstructorIndex(Long::class.java) to Any()), emptyMap())
        val builder = RequestDetails(registry)
        val constructor = PrimitiveConstructor(String::class.java, Int::class.java)
        builder.registerPrimitiveConstructor(constructor)
        builder.registerPrimitiveConstructor(constructor)
        // Two keys: the seeded Long entry and String; registering the very same constructor object
        // a second time adds nothing.
        assertEquals(2, (builder.headers as Map<*, *>).size)
        // The seed registry still has one entry, so registrations land in the builder's own map
        // and not in the map it was seeded from.
        assertEquals(1, registry.primitiveConstructorMap.size)
        // A new constructor object for the same key classes is a conflicting registration and
        // fails with GeneralSecurityException; runCatching captures it so its type can be checked.
        runCatching { builder.registerPrimitiveConstructor(PrimitiveConstructor(String::class.java, Int::class.java)) }
            .let { assertTrue(it.exceptionOrNull() is GeneralSecurityException) }
        // Built from an int alone, the instance starts with an empty headers map.
        assertTrue((RequestDetails(7).headers as Map<*, *>).isEmpty())
    }

    @Test
    fun `a continuation is confirmed on the dispatcher, a check-code handle fails`() = runBlocking {
        // The second argument 2 marks a continuation sender and 1 a check-code sender, matching
        // how the QR-login progress tests read handle and kind.
        val sender = WidgetDriver(1, 2)
        // confirm runs on the given dispatcher, reports through a Result rather than throwing, and
        // marks the sender confirmed.
        assertTrue(RequestDetails(sender, Dispatchers.IO).confirm().isSuccess)
        assertTrue(sender.confirmed)
        // With the kind swapped to 1 the same call yields a failed Result holding
        // IllegalStateException.
        assertTrue(RequestDetails(WidgetDriver(2, 1), Dispatchers.IO).confirm().exceptionOrNull() is IllegalStateException)
    }

    @Test
    fun `start and stop tokens are one per work id until removed`() {
        val tokens = RequestDetails(Data.Builder(), Any())
        val id = WorkGenerationalId("work", 0)
        // The first call creates the token; later calls with an equal id return the same instance.
        val token = tokens.tokenFor(id)
        assertSame(token, tokens.tokenFor(id))
        assertTrue(tokens.contains(id))
        // Same work name but generation 1 is a different key, so ids are matched on both fields.
        assertFalse(tokens.contains(WorkGenerationalId("work", 1)))
        // remove hands back the stored token and forgets the id.
        assertSame(token, tokens.remove(id))
        assertFalse(tokens.contains(id))
    }

    @Test
    fun `a rust room maps to a summary, a sent local event as our own remote event`() = runBlocking {
        val mapper = RequestDetails(19)
        val info = RustRoomInfo("!room:server", "Room")
        val ready = ProfileDetails.Ready("Alice", false, null)
        // A local event marked HAS_BEEN_SENT is reported as a Remote event: the unsigned id 7u
        // becomes 7, the ProfileDetails become the matching ProfileTimelineDetails, and the last
        // flag is true, marking it as the user's own.
        val sent = mapper.create(Room(info, RustLatestEventValue.Local(7u, "hello", "@alice:server", ready, LatestEventValueLocalState.HAS_BEEN_SENT)))
        val alice = ProfileTimelineDetails.Ready("Alice", false, null)
        assertEquals(RoomSummary(RoomInfo(RoomId("!room:server"), "Room"), LatestEventValue.Remote(7, "hello", "@alice:server", alice, true)), sent)
        // While IS_SENDING the value stays Local, and the Pending profile maps to Pending.
        val sending = mapper.create(Room(info, RustLatestEventValue.Local(8u, "hi", "@alice:server", ProfileDetails.Pending, LatestEventValueLocalState.IS_SENDING)))
        assertEquals(LatestEventValue.Local(8, "hi", "@alice:server", ProfileTimelineDetails.Pending, true), sending.latestEvent)
        val invite = mapper.create(Room(info, RustLatestEventValue.RemoteInvite("@bob:server", ProfileDetails.Unavailable)))
        // The invite's inviter id and profile come out in reverse order in RoomInvite.
        assertEquals(LatestEventValue.RoomInvite(ProfileTimelineDetails.Unavailable, "@bob:server"), invite.latestEvent)
        assertEquals(LatestEventValue.None, mapper.create(Room(info, RustLatestEventValue.None)).latestEvent)
    }

    @Test
    fun `a voice recording file lies under the md5 of its key`() {
        val dir = Files.createTempDirectory("voice").toFile()
        // createFile makes the parent directories but not the file itself, as the next asserts
        // check.
        val file = RequestDetails(dir, "key").createFile()
        // md5("key") = 3c6e0b8a9c15224a8228b9a98ca1531d
        assertEquals(File(dir, "voice_recordings/3c6e0b8a9c15224a8228b9a98ca1531d"), file.parentFile)
        assertTrue(file.parentFile.isDirectory)
        assertFalse(file.exists())
        // The name is 36 hex-and-hyphen characters, the length of a hyphenated UUID, with an .ogg
        // extension.
        assertTrue(file.name.matches(Regex("[0-9a-f-]{36}\\.ogg")))
    }

    @Test
    fun `a GET through the sdk client gives the body, an error status an HttpClientException`() = runBlocking {
        // Port 0 lets the system pick a free port, read back from server.address; backlog 0 asks
        // for the default.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/ok") { it.sendResponseHeaders(200, 2); it.responseBody.use { body -> body.write("hi".toByteArray()) } }
        // A length of -1 tells HttpServer the response has no body.
        server.createContext("/missing") { it.sendResponseHeaders(404, -1); it.close() }
        server.start()
        try {
            val client = RequestDetails(HttpSettings(false, null, "agent", null, false), RequestConfig())
            val base = "http://127.0.0.1:${server.address.port}"
            // getUrl returns a Result holding the raw body bytes.
            assertArrayEquals("hi".toByteArray(), client.getUrl("$base/ok").getOrThrow())
            val error = client.getUrl("$base/missing").exceptionOrNull()
            // A 404 status surfaces as HttpClientException wrapping the SDK's GetUrl error, with
            // the status code in its message.
            assertTrue(error is HttpClientException && error.cause is RustHttpClientException.GetUrl && "404" in error.message!!)
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop(0)
        }
    }

    @Test
    fun `the diagnostic logger forwards only levels at or above the diagnostic level in debug`() {
        val logged = mutableListOf<String?>()
        // The sink records only the message text, so the list shows what got through and in what
        // order.
        val sink = object : ILogger {
            override fun log(sentryLevel: SentryLevel?, message: String?, vararg args: Any?) { logged += message }
            override fun log(sentryLevel: SentryLevel?, message: String?, throwable: Throwable?) { logged += message }
            override fun log(sentryLevel: SentryLevel?, throwable: Throwable?, message: String?, vararg args: Any?) { logged += message }
            override fun isEnabled(sentryLevel: SentryLevel?) = true
        }
        val options = SentryOptions().apply { isDebug = true; diagnosticLevel = SentryLevel.WARNING }
        val logger = RequestDetails(options, sink)
        // INFO is below the WARNING diagnostic level and is dropped.
        logger.log(SentryLevel.INFO, "info")
        logger.log(SentryLevel.ERROR, "error", IllegalStateException())
        // The sink receives the format string as it was passed, so the logger forwards message and
        // arguments without formatting them.
        logger.log(SentryLevel.WARNING, "%s", 1)
        // A null level is dropped.
        logger.log(null, "none")
        // With debug off nothing is forwarded, even FATAL.
        options.isDebug = false
        logger.log(SentryLevel.FATAL, "fatal")
        assertEquals(listOf("error", "%s"), logged)
    }

    @Test
    fun `the emoji trie finds each sequence and its alternatives, and grows its tables`() {
        // Forty emoji entries, each the code point 0x1F600 + i followed by 0xFE0F, plus one
        // pictographic entry whose alternative adds 0xFE0F to 0x2764.
        val entries = (0 until 40).map { GraphemeData.Entry("emoji", "e$it", intArrayOf(0x1F600 + it, 0xFE0F)) } +
            GraphemeData.Entry("pictographic", "heart", intArrayOf(0x2764), listOf(intArrayOf(0x2764, 0xFE0F)))
        val trie = RequestDetails.fromGraphemeData(GraphemeData(entries))
        assertEquals("e39", find(trie, intArrayOf(0x1F600 + 39, 0xFE0F))?.name)
        // Entries of type "emoji" come back with type 1.
        assertEquals(1, find(trie, intArrayOf(0x1F600, 0xFE0F))?.type)
        // The alternative sequence leads to the same Emoji object as the main one.
        assertSame(find(trie, intArrayOf(0x2764)), find(trie, intArrayOf(0x2764, 0xFE0F)))
        // 0x1F600 alone reaches only a prefix node, which holds no Emoji, so the lookup gives
        // null.
        assertNull(find(trie, intArrayOf(0x1F600)))
        val root = trie.url as IntHashMap
        // The root holds 41 keys, the 40 distinct first code points plus 0x2764, and its table has
        // grown to 83 slots to hold them.
        assertEquals(83, root.table.size)
        assertEquals(41, root.count)
        // An entry of type "flag" is refused with IllegalArgumentException.
        assertTrue(runCatching { RequestDetails.fromGraphemeData(GraphemeData(listOf(GraphemeData.Entry("flag", "f", intArrayOf(1))))) }.exceptionOrNull() is IllegalArgumentException)
    }

    /**
     * Walks the trie one code point at a time: each node's url is an IntHashMap from code point to
     * child node, and the final node's headers holds its Emoji, or null.
     */
    private fun find(trie: RequestDetails, codePoints: IntArray): Emoji? {
        var node: RequestDetails? = trie
        for (codePoint in codePoints) {
            val map = node!!.url as IntHashMap
            // The bucket index must use the map's own formula, sign bit cleared then modulo the
            // table length, or the walk would search the wrong chain.
            var entry = map.table[(codePoint and 0x7fffffff) % map.table.size]
            // Colliding keys are chained through each entry's message field until the code
            // matches.
            while (entry != null && entry.code != codePoint) entry = entry.message as IntHashMap.Entry?
            node = entry?.protocol as RequestDetails? ?: return null
        }
        return node!!.headers as Emoji?
    }

    @Test
    fun `join rule and parent space edit the create-room config`() {
        val flow = MutableStateFlow(CreateRoomConfig(roomName = " My  Room! "))
        val edits = RequestDetails(flow, null)
        // Choosing public visibility fills the address from the room name: " My  Room! " is
        // trimmed, lowercased, its run of spaces becomes one hyphen and "!" is dropped, giving
        // "my-room".
        edits.setJoinRule(JoinRuleItem.PublicVisibility)
        assertEquals(RoomVisibilityState.Public(RoomAddress.AutoFilled("my-room"), JoinRuleItem.PublicVisibility), flow.value.visibilityState)
        val space = SpaceRoom(RoomId("!space:server"))
        // With false the parent space is set but the public visibility is kept.
        edits.setParentSpace(space, false)
        assertEquals(space, flow.value.parentSpace)
        assertTrue(flow.value.visibilityState is RoomVisibilityState.Public)
        // With true the visibility becomes private, restricted to members of the space's room id.
        edits.setParentSpace(space, true)
        assertEquals(RoomVisibilityState.Private(JoinRuleItem.PrivateVisibility.Restricted(space.roomId)), flow.value.visibilityState)
    }

    @Test
    fun `the media sender uses the session's preferences store`() {
        val factory = DefaultMediaOptimizationConfigProviderFactory(DefaultSessionPreferencesStoreFactory(), DefaultFeatureFlagService())
        val senders = RequestDetails(AndroidMediaPreProcessor(), factory)
        val client = RustMatrixClient(UserId("@me:server"), CoroutineScope(Dispatchers.Unconfined))
        val room = JoinedRustRoom(RoomId("!room:server"))
        val sender = senders.create(client, room)
        assertSame(room, sender.room)
        assertEquals(Timeline.Mode.Live, sender.timelineMode)
        // The config provider reads a preferences store opened for the client's session.
        assertEquals(client.sessionId, sender.mediaOptimizationConfigProvider.sessionPreferencesStore.sessionId)
        // A second create for the same session reuses the same store instance.
        assertSame(sender.mediaOptimizationConfigProvider.sessionPreferencesStore, senders.create(client, room).mediaOptimizationConfigProvider.sessionPreferencesStore)
    }

    @Test
    fun `avatar colours come in six pairs per theme`() {
        val tables = RequestDetails(21)
        // url holds the light theme's six pairs and headers the dark theme's.
        assertEquals(6, (tables.url as List<*>).size)
        // Index i pairs the decorative background and text colours numbered i + 1, so index 2 uses
        // bgDecorative3 and textDecorative3.
        assertEquals(AvatarColors(compoundColorsLight.bgDecorative3, compoundColorsLight.textDecorative3), (tables.url as List<*>)[2])
        assertEquals(AvatarColors(compoundColorsDark.bgDecorative6, compoundColorsDark.textDecorative6), (tables.headers as List<*>)[5])
    }
}
