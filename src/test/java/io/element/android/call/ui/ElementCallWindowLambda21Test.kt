/*
 * Drives ElementCallWindowLambda21 under Robolectric, which supplies a real Application, Activity,
 * SQLite database and permission shadow, with one test per behaviour. Most cases go through run(),
 * which spreads five arguments plus a class id into the constructor and invokes the result at
 * once. Each test then asserts on the states, callbacks or objects those arguments hold
 * afterwards, or on the returned value.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package io.element.android.call.ui

import android.Manifest
import android.app.Activity
import android.app.Application
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupLayout
import androidx.compose.ui.window.PopupProperties
import io.element.android.call.impl.DefaultElementCallController
import io.element.android.emojibasebindings.Emoji
import io.element.android.emojibasebindings.EmojiSkin
import io.element.android.features.roomcall.api.RoomCallState
import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.api.media.AudioInfo
import io.element.android.libraries.matrix.api.notification.CallIntent
import io.element.android.libraries.matrix.api.room.CallIntentConsensus
import io.element.android.libraries.matrix.api.room.RoomInfo
import io.element.android.libraries.matrix.api.user.MatrixUser
import io.element.android.libraries.matrix.impl.timeline.RustTimeline
import java.io.File
import java.time.Duration
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import org.gallarel.rustcomponents.sdk.SendAttachmentJoinHandle
import org.gallarel.rustcomponents.sdk.UploadSource
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.unifiedpush.android.connector.internal.DBStore

@RunWith(RobolectricTestRunner::class)
class ElementCallWindowLambda21Test {
    /**
     * Needs at least five values after classId. v[0] to v[4] fill the constructor in order, the
     * class id goes last, and the invocation's result is handed back.
     */
    private fun run(classId: Int, vararg v: Any?) = ElementCallWindowLambda21(v[0], v[1], v[2], v[3], v[4], classId)()

    @Test
    fun cameraPermissionIsReportedOrRequested() {
        val app = RuntimeEnvironment.getApplication()
        val controller = DefaultElementCallController()
        val launched = mutableListOf<String>()
        val rationale = mutableStateOf(true)
        // With no permission granted, the launcher must receive a CAMERA request and the rationale
        // state must drop from true to false.
        run(0, app, controller, null, ManagedActivityResultLauncher<String, Boolean> { launched += it }, rationale)
        assertEquals(listOf(Manifest.permission.CAMERA) to false, launched to rationale.value)
        // The grant must come before the second run. That run gets an Activity and no launcher,
        // and it is expected to record the grant on the controller.
        shadowOf(app as Application).grantPermissions(Manifest.permission.CAMERA)
        run(0, app, controller, Robolectric.buildActivity(Activity::class.java).get(), null, rationale)
        assertEquals(true, controller.isCameraPermissionGranted.value)
    }

    @Test
    fun roomCallStateFollowsTheRoom() {
        // Passes five states to case 2: whether calls are enabled, the room info, and three flags
        // fixed here at true, true and false.
        fun state(enabled: Boolean, info: RoomInfo) =
            run(2, mutableStateOf(enabled), mutableStateOf(info), mutableStateOf(true), mutableStateOf(true), mutableStateOf(false))
        val room = RoomInfo(RoomId("!r"), "Design", isDm = true, joinedMembersCount = 1)
        // Trace: when disabled, the result is Unavailable. When enabled with one joined member, it
        // is a StandBy that cannot start a call, and a second member allows starting. An active
        // call with a partial audio consensus gives OnGoing.
        assertEquals(RoomCallState.Unavailable, state(false, room))
        assertEquals(RoomCallState.StandBy(canStartCall = false, isDm = true), state(true, room))
        assertEquals(RoomCallState.StandBy(canStartCall = true, isDm = true), state(true, room.copy(joinedMembersCount = 2)))
        val call = room.copy(hasRoomCall = true, activeCallIntentConsensus = CallIntentConsensus.Partial(CallIntent.AUDIO))
        assertEquals(RoomCallState.OnGoing(true, true, true, false), state(true, call))
    }

    @Test
    fun pickingAUserHidesTheSheetFirst() = runBlocking(object : MonotonicFrameClock {
        override suspend fun <R> withFrameNanos(onFrame: (Long) -> R) = onFrame(System.nanoTime())
    }) {
        val sheet = SheetState(true, { 0f }, { 0f }, SheetValue.Expanded, { true }, false)
        val steps = mutableListOf<Any>()
        val alice = MatrixUser(UserId("@alice:matrix.org"))
        // coroutineScope returns only after the work launched in it ends, so both steps are
        // recorded before the assertion. The expected order shows the user callback already sees
        // the sheet Hidden, and dismissal comes after it.
        coroutineScope { run(3, this, sheet, { u: MatrixUser -> steps += sheet.currentValue to u }, alice, { steps += "dismissed" }) }
        assertEquals(listOf(SheetValue.Hidden to alice, "dismissed"), steps)
    }

    @Test
    fun emojiSkinPickSendsTheSkinAndResets() {
        val emoji = Emoji("👍", listOf(EmojiSkin("1F44D-1F3FB", "light", "👍🏻"), EmojiSkin("1F44D-1F3FC", "medium-light", "👍🏼")))
        val sent = mutableListOf<Emoji>()
        var dismissed = 0
        // Four picks with selected indexes 2, 0, 3 and 1, the last with skins disallowed. Whatever
        // the input, each run must reset the selection to -1 and the flag to false.
        for ((index, disallow) in listOf(2 to false, 0 to false, 3 to false, 1 to true)) {
            val selected = ParcelableSnapshotMutableIntState(index)
            val disallowSkin = mutableStateOf(disallow)
            ElementCallWindowLambda21(emoji, { e: Emoji -> sent += e }, { dismissed++ }, disallowSkin, selected)()
            assertEquals(-1 to false, selected.intValue to disallowSkin.value)
        }
        // Only two of the four picks send: once the medium-light variant, once the base emoji.
        // Every pick still dismisses, so the count reaches 4.
        assertEquals(listOf(emoji.copy(unicode = "👍🏼"), emoji), sent)
        assertEquals(4, dismissed)
    }

    @Test
    fun voiceMessageGoesToTheTimelineAndPopupTakesItsParameters() {
        val timeline = RustTimeline()
        val waveform = listOf<UShort>(1u, 5u, 3u)
        // Case 5 sends a voice message built from the file, reply event id, audio info and
        // waveform. It returns the join handle whose message the assertions below unpack.
        val handle = run(5, timeline, File("/tmp/voice.ogg"), "\$reply", AudioInfo(Duration.ofSeconds(3), 2048, "audio/ogg"), waveform)
        val sent = (handle as SendAttachmentJoinHandle).message
        assertEquals(listOf(sent), timeline.inner.sentVoiceMessages)
        assertEquals(UploadSource.File("/tmp/voice.ogg") to "\$reply", sent.params.source to sent.params.inReplyTo)
        // The size goes in as a Long of 2048 and must come out as 2048uL; the duration and
        // waveform pass through unchanged.
        assertEquals(Triple(Duration.ofSeconds(3), 2048uL, waveform), Triple(sent.audioInfo.duration, sent.audioInfo.size, sent.waveform))
        val popup = PopupLayout(null, PopupProperties(), "", LayoutDirection.Ltr)
        // Case 1 copies the properties, test tag and layout direction onto an existing
        // PopupLayout.
        run(1, popup, null, PopupProperties(focusable = true), "menu", LayoutDirection.Rtl)
        assertEquals(Triple(true, "menu", LayoutDirection.Rtl), Triple(popup.properties.focusable, popup.testTag, popup.layoutDirection))
    }

    @Test
    fun savingADistributorDropsTheOthersAndTheirFallbacks() {
        val store = DBStore(RuntimeEnvironment.getApplication())
        val db = store.writableDatabase
        // Row b names a in its last column, and c is the distributor saved below.
        db.execSQL("INSERT INTO distributors VALUES ('a', 1, 1, NULL), ('b', 1, 2, 'a'), ('c', 1, 3, NULL)")
        val found = Ref.BooleanRef()
        val chain = Ref.ObjectRef<Any?>()
        // Saving c returns 1, sets found, and leaves the two other names, a and b, in chain.
        // Saving the unknown name d also returns 1 but leaves found false.
        assertEquals(1, run(6, "c", found, db, chain, DBStore.KeyStore(store)))
        assertEquals(true to listOf("a", "b"), found.element to chain.element)
        assertEquals(1, run(6, "d", found, db, chain, DBStore.KeyStore(store)))
        assertEquals(false, found.element)
        store.close()
    }
}
