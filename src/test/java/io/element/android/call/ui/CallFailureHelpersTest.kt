/*
 * Covers CallFailureHelpers, static helpers called directly. Dispatch functions turn message and
 * gallery types into branch indices. Setters store an outcome into a mutable state, a snackbar
 * dispatcher or a parcel. Composable helpers take the current composer as an explicit argument and
 * draw spacers or return string resources. Robolectric makes Parcel and the app's string resources
 * available, and the suppressions let the test reach members that would otherwise be invisible to
 * it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(ExperimentalTestApi::class)

package io.element.android.call.ui

import android.os.Parcel
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertTopPositionInRootIsEqualTo
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.runComposeUiTest
import androidx.compose.ui.unit.dp
import com.nobcomputer.chat.R
import io.element.android.libraries.architecture.AsyncAction
import io.element.android.libraries.architecture.AsyncData
import io.element.android.libraries.designsystem.utils.snackbar.SnackbarDispatcher
import io.element.android.libraries.designsystem.utils.snackbar.SnackbarMessage
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.api.timeline.item.event.*
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CallFailureHelpersTest {
    @Test
    fun messageAndGalleryTypesMapToTheirBranches() {
        // Message types in a fixed order with a trailing null; the casts to Any? make each call
        // resolve against an untyped parameter rather than the gallery-item one.
        val types = listOf(EmoteMessageType("e"), TextMessageType("t"), ImageMessageType("i"), LocationMessageType("l"),
            VideoMessageType("v"), AudioMessageType("a"), VoiceMessageType("vo"), FileMessageType("f"), NoticeMessageType("n"),
            GalleryMessageType("g"), OtherMessageType("o"), null)
        // Indices run Emote 0, Text 1, Image 2, then Location 4 through Other 11, so no type maps
        // to 3; null gives -2.
        assertEquals(listOf(0, 1, 2, 4, 5, 6, 7, 8, 9, 10, 11, -2), types.map { CallFailureHelpers.switchDispatch(it as Any?) })
        val items = listOf(GalleryItemType.Image("i"), GalleryItemType.Video("v"), GalleryItemType.Audio("a"),
            GalleryItemType.File("f"), GalleryItemType.Other("o"), null)
        // Gallery items map in list order, Image 0 through Other 4, with null at -1.
        assertEquals(listOf(0, 1, 2, 3, 4, -1), items.map { CallFailureHelpers.switchDispatch(it) })
        // galleryItemKindIndex orders the kinds differently: File first at 0, then Image 1, Video
        // 2, Audio 3, Other 4, while null stays at -1.
        assertEquals(listOf(1, 2, 3, 0, 4, -1), items.map { CallFailureHelpers.galleryItemKindIndex(it) })
        // A null message type returns normally, while a text type reaches a when with no matching
        // branch and throws NoWhenBranchMatchedException.
        CallFailureHelpers.handleMessageType(null)
        assertThrows(NoWhenBranchMatchedException::class.java) { CallFailureHelpers.handleMessageType(TextMessageType("t")) }
    }

    @Test
    fun outcomesLandInStateSnackbarAndParcel() {
        // One state receives every outcome in turn, so each assertion sees only the latest write.
        val state = mutableStateOf<Any?>(null)
        CallFailureHelpers.setSuccessState("done", state)
        assertEquals(AsyncAction.Success("done"), state.value)
        val error = IllegalStateException("boom")
        CallFailureHelpers.setFailureState(error, state)
        assertEquals(AsyncAction.Failure(error), state.value)
        // The AsyncData form keeps the previous value old next to the error.
        CallFailureHelpers.setAsyncDataFailure(error, "old", state)
        assertEquals(AsyncData.Failure(error, "old"), state.value)
        // A real TimeoutCancellationException comes from a 1 ms timeout around a 1 s delay,
        // instead of being built directly.
        val timeout = runCatching { runBlocking { withTimeout(1) { delay(1_000) } } }.exceptionOrNull() as TimeoutCancellationException
        CallFailureHelpers.setTimeoutFailure(timeout, state)
        assertEquals(AsyncAction.Failure(timeout), state.value)
        val dispatcher = SnackbarDispatcher()
        CallFailureHelpers.postSnackbar(R.string.action_close, dispatcher)
        assertEquals(listOf(SnackbarMessage(R.string.action_close)), dispatcher.queue.value)
        // writeUserId stores the id as a Serializable UserId. The position must be rewound to 0
        // before reading, or readSerializable would start past the written data.
        val parcel = Parcel.obtain()
        CallFailureHelpers.writeUserId("@alice:matrix.org", parcel)
        parcel.setDataPosition(0)
        assertEquals(UserId("@alice:matrix.org"), parcel.readSerializable())
    }

    @Test
    fun composedHelpersDrawSpacersAndReadStrings() = runComposeUiTest {
        setContent {
            val c = currentComposer as GapComposer
            Column {
                // The helper draws a 24 dp spacer before returning the Close string, which is why
                // the Close text sits 24 dp below the top of the root.
                BasicText(CallFailureHelpers.spacerAndStringResource(24f, R.string.action_close, c, c, Modifier))
                BasicText(CallFailureHelpers.replaceGroupWithStringResource(c, 7, R.string.action_share, c, false))
                CallFailureHelpers.spacerAfterReplaceGroup(10f, 8, c, c, Modifier)
                c.endReplaceGroup()
                // noWhenBranchError returns the exception instead of throwing it, so its class
                // name can be drawn as text and found below.
                BasicText(CallFailureHelpers.noWhenBranchError(9, c, false).javaClass.simpleName)
            }
        }
        onNodeWithText("Close").assertTopPositionInRootIsEqualTo(24.dp)
        onNodeWithText("Share").assertExists()
        onNodeWithText("NoWhenBranchMatchedException").assertExists()
    }
}
