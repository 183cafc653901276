/*
 * Tests converters for single message, login, filter and error types. Converters with an INSTANCE
 * go through assertRoundTrip, and those exposing static allocationSize, write and read_2 go
 * through assertStaticRoundTrip. Write-only converters are checked against exact bytes built by
 * the bytes helper. Enum converters are also fed a tag no variant uses and must throw.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer
import java.time.Duration
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test
import uniffi.matrix_sdk_ui.RoomListFilterCategory
import uniffi.matrix_sdk_ui.RoomListFilterReadReceipts

class FfiConverterTypesTest {
    /**
     * Shared by several tests as a formatted caption and a thumbnail with its size fields set.
     */
    private val html = FormattedBody(`MessageFormat$Html`.INSTANCE, "<b>hi</b>")
    private val thumbnail = ThumbnailInfo(FfiConverterULong.box(10), null, "image/png", FfiConverterULong.box(99))

    /** Writes with a static converter into a buffer of its size bound, reads back and checks nothing is left. */
    private fun <T> assertStaticRoundTrip(value: T, size: (T) -> Long, write: (T, ByteBuffer) -> Unit, read: (ByteBuffer) -> T) {
        // The buffer is exactly the size bound, so a write longer than allocationSize reports
        // throws BufferOverflowException.
        val buf = ByteBuffer.allocate(size(value).toInt())
        write(value, buf)
        // flip sets the limit to what was written and rewinds for reading.
        buf.flip()
        assertEquals(value, read(buf))
        // Nothing left means the reader consumed exactly the bytes the writer produced.
        assertFalse(buf.hasRemaining())
    }

    private fun bytes(size: Int, write: (ByteBuffer) -> Unit): ByteArray {
        val buf = ByteBuffer.allocate(size)
        write(buf)
        // Returns only the bytes written, up to the position, rather than the whole allocated
        // array.
        return buf.array().copyOf(buf.position())
    }

    @Test
    fun `audio info round-trips and refuses a negative duration`() {
        // The duration has both seconds and nanoseconds, so both parts must survive.
        assertRoundTrip(FfiConverterTypeAudioInfo.INSTANCE, AudioInfo(Duration.ofSeconds(3, 5), FfiConverterULong.box(7), "audio/ogg"))
        assertRoundTrip(FfiConverterTypeAudioInfo.INSTANCE, AudioInfo(null, null, null))
        // A negative duration cannot be encoded and is rejected while lowering.
        assertThrows(IllegalArgumentException::class.java) {
            FfiConverterTypeAudioInfo.INSTANCE.lower(AudioInfo(Duration.ofSeconds(-1), null, null))
        }
    }

    @Test
    fun `audio message content round-trips with all its parts`() {
        // 65535 is the largest UShort, so the waveform values must keep their unsigned range.
        val details = UnstableAudioDetailsContent(Duration.ofMillis(1500), listOf(1.toUShort(), 65535.toUShort()))
        val info = AudioInfo(Duration.ofSeconds(1), null, "audio/ogg")
        val value = AudioMessageContent("a.ogg", "cap", html, MediaSource(42), info, details, UnstableVoiceContent())
        assertStaticRoundTrip(value, FfiConverterTypeAudioMessageContent::allocationSize, FfiConverterTypeAudioMessageContent::write, FfiConverterTypeAudioMessageContent::read_2)
        // A bare variant: an unknown format carrying its own name, and every optional part null.
        val bare = AudioMessageContent("a", null, FormattedBody(`MessageFormat$Unknown`("md"), "*"), MediaSource(1), null, null, null)
        assertStaticRoundTrip(bare, FfiConverterTypeAudioMessageContent::allocationSize, FfiConverterTypeAudioMessageContent::write, FfiConverterTypeAudioMessageContent::read_2)
    }

    @Test
    fun `auth data round-trips both kinds`() {
        // The password includes a non-ASCII character; OAuth carries only the session.
        assertRoundTrip(FfiConverterTypeAuthData.INSTANCE, AuthData.Password(AuthDataPasswordDetails("@u:s", "pässword", "sess")))
        assertRoundTrip(FfiConverterTypeAuthData.INSTANCE, AuthData.OAuth("sess"))
    }

    @Test
    fun `bundle export errors round-trip with their messages`() {
        val converter = FfiConverterTypeBundleExportError.INSTANCE
        assertEquals("bad", (converter.lift(converter.lower(BundleExportException.Json("bad"))) as BundleExportException.Json).msg)
        assertEquals("s", (converter.lift(converter.lower(BundleExportException.SecretException("s"))) as BundleExportException.SecretException).msg)
        // StoreEmpty has no fields, so only its type is checked.
        assert(converter.lift(converter.lower(BundleExportException.StoreEmpty())) is BundleExportException.StoreEmpty)
    }

    @Test
    fun `file info and file message content round-trip`() {
        val info = FileInfo("text/plain", FfiConverterULong.box(12), thumbnail, MediaSource(5))
        assertRoundTrip(FfiConverterTypeFileInfo.INSTANCE, info)
        // Every field null.
        assertRoundTrip(FfiConverterTypeFileInfo.INSTANCE, FileInfo(null, null, null, null))
        val value = FileMessageContent("f.txt", "c", html, MediaSource(6), info)
        assertStaticRoundTrip(value, FfiConverterTypeFileMessageContent::allocationSize, FfiConverterTypeFileMessageContent::write, FfiConverterTypeFileMessageContent::read_2)
    }

    @Test
    fun `formatted body round-trips both formats`() {
        assertRoundTrip(FfiConverterTypeFormattedBody.INSTANCE, html)
        // An unknown format keeps its name through the trip.
        assertRoundTrip(FfiConverterTypeFormattedBody.INSTANCE, FormattedBody(`MessageFormat$Unknown`("org.x"), "b"))
    }

    @Test
    fun `qr login progress round-trips every step`() {
        listOf(
            `GrantGeneratedQrLoginProgress$Starting`.INSTANCE,
            `GrantGeneratedQrLoginProgress$QrReady`(QrCodeData(3)),
            `GrantGeneratedQrLoginProgress$SyncingSecrets`.INSTANCE,
            `GrantGeneratedQrLoginProgress$Done`.INSTANCE,
        ).forEach { assertRoundTrip(FfiConverterTypeGrantGeneratedQrLoginProgress.INSTANCE, it) }
        listOf(
            `GrantQrLoginProgress$Starting`.INSTANCE,
            `GrantQrLoginProgress$EstablishingSecureChannel`("42", 42),
            `GrantQrLoginProgress$SyncingSecrets`.INSTANCE,
            `GrantQrLoginProgress$Done`.INSTANCE,
        ).forEach { assertRoundTrip(FfiConverterTypeGrantQrLoginProgress.INSTANCE, it) }
        val generated = FfiConverterTypeGrantGeneratedQrLoginProgress.INSTANCE
        val scanned = generated.lift(generated.lower(`GrantGeneratedQrLoginProgress$QrScanned`(WidgetDriver(4, 1)))) as `GrantGeneratedQrLoginProgress$QrScanned`
        // The senders are compared by handle and kind, which a lifted sender keeps.
        assertEquals(4L to 1, scanned.checkCodeSender.handle to scanned.checkCodeSender.kind)
        val waiting = generated.lift(generated.lower(`GrantGeneratedQrLoginProgress$WaitingForAuth`("https://v", WidgetDriver(5, 2)))) as `GrantGeneratedQrLoginProgress$WaitingForAuth`
        assertEquals(Triple("https://v", 5L, 2), Triple(waiting.verificationUri, waiting.continuationSender.handle, waiting.continuationSender.kind))
        val converter = FfiConverterTypeGrantQrLoginProgress.INSTANCE
        val waitingToo = converter.lift(converter.lower(`GrantQrLoginProgress$WaitingForAuth`("https://w", WidgetDriver(6, 2)))) as `GrantQrLoginProgress$WaitingForAuth`
        assertEquals(Triple("https://w", 6L, 2), Triple(waitingToo.verificationUri, waitingToo.continuationSender.handle, waitingToo.continuationSender.kind))
    }

    @Test
    fun `room list filters round-trip nested and with listOf identifiers`() {
        // Nested All and Any filters hold every other filter kind in one tree.
        val value = `RoomListEntriesDynamicFilterKind$All`(
            listOf(
                `RoomListEntriesDynamicFilterKind$Any`(listOf(`RoomListEntriesDynamicFilterKind$Favourite`.INSTANCE, `RoomListEntriesDynamicFilterKind$Invite`.INSTANCE)),
                `RoomListEntriesDynamicFilterKind$Identifiers`(listOf("!a:s")),
                `RoomListEntriesDynamicFilterKind$ReadReceipts`(RoomListFilterReadReceipts.READ),
                `RoomListEntriesDynamicFilterKind$Category`(RoomListFilterCategory.PEOPLE),
                `RoomListEntriesDynamicFilterKind$FuzzyMatchRoomName`("ab"),
                `RoomListEntriesDynamicFilterKind$NormalizedMatchRoomName`("cd"),
                `RoomListEntriesDynamicFilterKind$DeduplicateVersions`.INSTANCE,
            ),
        )
        assertRoundTrip(FfiConverterTypeRoomListEntriesDynamicFilterKind.INSTANCE, value)
    }

    @Test
    fun `room list errors round-trip, membership lists included`() {
        val converter = FfiConverterTypeRoomListError.INSTANCE
        val lifted = converter.lift(converter.lower(RoomListException.IncorrectRoomMembership(listOf(Membership.JOINED, Membership.INVITED), Membership.LEFT)))
        lifted as RoomListException.IncorrectRoomMembership
        // The expected membership list keeps its order and the actual value comes back alongside
        // it.
        assertEquals(listOf(Membership.JOINED, Membership.INVITED) to Membership.LEFT, lifted.expected to lifted.actual)
        assertEquals("x", (converter.lift(converter.lower(RoomListException.EventCache("x"))) as RoomListException.EventCache).error)
    }

    @Test
    fun `send queue updates round-trip every variant`() {
        listOf(
            `RoomSendQueueUpdate$NewLocalEvent`("t1"),
            `RoomSendQueueUpdate$CancelledLocalEvent`("t2"),
            `RoomSendQueueUpdate$ReplacedLocalEvent`("t3"),
            `RoomSendQueueUpdate$SendError`("t4", QueueWedgeError("wedged"), true),
            `RoomSendQueueUpdate$RetryEvent`("t5"),
            `RoomSendQueueUpdate$SentEvent`("t6", "\$e"),
            `RoomSendQueueUpdate$MediaUpload`("t7", MediaSource(9), 2, AbstractProgress(5, 10)),
            `RoomSendQueueUpdate$MediaUpload`("t8", null, 0, AbstractProgress(0, 0)),
        ).forEach { assertRoundTrip(FfiConverterTypeRoomSendQueueUpdate.INSTANCE, it) }
    }

    @Test
    fun `room visibility and send target round-trip and reject unknown tags`() {
        listOf(`RoomVisibility$Public`.INSTANCE, `RoomVisibility$Private`.INSTANCE, `RoomVisibility$Custom`("c"))
            .forEach { assertRoundTrip(FfiConverterTypeRoomVisibility.INSTANCE, it) }
        listOf(`SendTarget$Event`.INSTANCE, `SendTarget$Edit`.INSTANCE, `SendTarget$Redaction`.INSTANCE, `SendTarget$Reaction`("👍"))
            .forEach { assertRoundTrip(FfiConverterTypeSendTarget.INSTANCE, it) }
        // Overwrites the leading variant tag with 5, which none of the four SendTarget variants
        // uses, so lifting the buffer as a SendTarget must fail.
        assertThrows(RuntimeException::class.java) { FfiConverterTypeSendTarget.INSTANCE.lift(FfiConverterTypeRoomVisibility.INSTANCE.lower(`RoomVisibility$Custom`("c")).also { it.asByteBuffer()!!.putInt(0, 5) }) }
    }

    @Test
    fun `search result round-trips`() {
        // A message result with a nested profile and content.
        val value = `SearchServiceResult$Message`("!r:s", MessageSearchResult("\$e", "@u:s", ProfileDetails.Pending, TimelineItemContent("hi"), 1700))
        assertStaticRoundTrip(value, FfiConverterTypeSearchServiceResult::allocationSize, FfiConverterTypeSearchServiceResult::write, FfiConverterTypeSearchServiceResult::read_2)
    }

    @Test
    fun `write-only converters write their tags and fields`() {
        // Layout: a 4-byte big-endian variant tag, 1 for RoomMembership, then the string as a
        // 4-byte length 2 and its bytes.
        assertArrayEquals(byteArrayOf(0, 0, 0, 1, 0, 0, 0, 2, 'r'.code.toByte(), 's'.code.toByte()), bytes(10) { FfiConverterTypeAllowRule.write(AllowRule.RoomMembership("rs"), it) })
        // Custom uses tag 2 and the same string layout.
        assertArrayEquals(byteArrayOf(0, 0, 0, 2, 0, 0, 0, 2, '{'.code.toByte(), '}'.code.toByte()), bytes(10) { FfiConverterTypeAllowRule.write(AllowRule.Custom("{}"), it) })
        // The record starts with the string, length 1 then "g", then 258 as an 8-byte big-endian
        // value ending 1, 2 since 258 = 256 + 2, then 0 for the absent optional: 4 + 1 + 8 + 1 =
        // 14 bytes.
        assertArrayEquals(byteArrayOf(0, 0, 0, 1, 'g'.code.toByte(), 0, 0, 0, 0, 0, 0, 1, 2, 0), bytes(14) { FfiConverterTypeBeaconInfo.write(BeaconInfo("g", 258, null), it) })
        // A fieldless variant writes only its tag, 2 for Space.
        assertArrayEquals(byteArrayOf(0, 0, 0, 2), bytes(4) { FfiConverterTypeRoomType.write(`RoomType$Space`.INSTANCE, it) })
        // Custom is tag 3 followed by its string.
        assertArrayEquals(byteArrayOf(0, 0, 0, 3, 0, 0, 0, 1, 'x'.code.toByte()), bytes(9) { FfiConverterTypeRoomType.write(`RoomType$Custom`("x"), it) })
    }
}
