/*
 * Hands fifteen JoinRoomViewLambda37 instances, each built from a different argument list, to
 * RestartCheck with the texts they should draw. The suppression lets the page-body case name
 * ComposableLambdaImpl. Arity-matched no-op callbacks, a shared Modifier and a shared avatar keep
 * the argument lists short. The expected texts show which values must reach the screen.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.element.android.features.joinroom.impl

import io.element.android.features.messages.impl.actionlist.ActionListState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.BasicText
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import io.element.android.features.messages.impl.pinned.list.PinnedMessagesListState
import io.element.android.features.roomdetails.impl.members.SelectedSection
import io.element.android.features.startchat.impl.joinbyaddress.RoomAddressState
import io.element.android.libraries.architecture.AsyncData
import io.element.android.libraries.designsystem.components.ProgressDialogType
import io.element.android.libraries.designsystem.components.RestartCheck
import io.element.android.libraries.designsystem.components.avatar.AvatarData
import io.element.android.libraries.matrix.api.core.RoomAlias
import io.element.android.libraries.matrix.api.core.RoomIdOrAlias
import io.element.android.libraries.matrix.api.room.RoomMember
import io.element.android.libraries.matrix.api.user.DisplayedStatus
import io.element.android.libraries.mediaviewer.impl.viewer.MediaViewerPageData
import io.element.android.libraries.textcomposer.components.FormattingOptionState
import kotlinx.collections.immutable.persistentListOf
import org.junit.Test

class JoinRoomViewLambda37Test {
    @Test
    fun eachTargetDrawsAndRestartsThroughTheLambda() {
        // f0, f1 and f2 take zero, one and two arguments and ignore them, filling whatever
        // callback slots a case has.
        val f0 = {}
        val f1 = { _: Any? -> }
        val f2 = { _: Any?, _: Any? -> }
        // Its "Page body" text is in the expected list, so the case that takes it must compose it.
        // It is cast to ComposableLambdaImpl at that case because the parameter has that type.
        val body: @Composable () -> Unit = { BasicText("Page body") }
        val m = Modifier
        // Shared by the "Garden room" and "Tea room" cases.
        val avatar = AvatarData("!a", "A")
        // Some expected strings echo arguments, such as "Away" from DisplayedStatus and "[Alice]",
        // the toString form of listOf("Alice") in the AsyncData.Success case. Others, such as
        // "Cancel" and "Download", appear in no argument, so the targets must draw them. The class
        // and 13 are passed to check as well.
        RestartCheck(lambdas = listOf(
            JoinRoomViewLambda37(RoomIdOrAlias.Alias(RoomAlias("#garden:x")), ContentState("Garden"), "Plants", false, f1, m, 0),
            JoinRoomViewLambda37(false, "Book club", "Books", f0, f1, m, 0),
            JoinRoomViewLambda37(PinnedMessagesListState.Filled(listOf("Pinned note"), ActionListState {}, null), false, f1, f1, f1, f2),
            JoinRoomViewLambda37("Garden room", avatar, persistentListOf<Any>(), false, DisplayedStatus("Away"), m, 0, 3),
            JoinRoomViewLambda37("Tea room", avatar, persistentListOf<Any>(), false, f0, m, 0, 4),
            JoinRoomViewLambda37(RoomMember("@bob:x", "Bob"), "Chat with Bob", true, f2, f1, m, 0),
            JoinRoomViewLambda37(AsyncData.Success(listOf("Alice")), SelectedSection.MEMBERS, false, "", f1, f1, 0),
            JoinRoomViewLambda37("Space one", "#space:x", "Topic", "Public", true, f0, 0),
            JoinRoomViewLambda37("Address", RoomAddressState("#join:x"), false, f1, f0, m, 0),
            JoinRoomViewLambda37(f2, body as Any as ComposableLambdaImpl, false, PaddingValues(), m, f2, 0),
            JoinRoomViewLambda37(m, "Leaving room", true, f0, f2, ProgressDialogType.Indeterminate),
            JoinRoomViewLambda37(Icons.Filled.Add, "Chats", true, f0, m, 4, 0),
            JoinRoomViewLambda37("2 MB", "notes.pdf", Icons.Filled.Add, false, f0, f0, 0, 12),
            JoinRoomViewLambda37(MediaViewerPageData.MediaViewerData("photo.png"), true, f0, f0, f0, f0, 0),
            JoinRoomViewLambda37(FormattingOptionState.Selected, true, f0, Icons.Filled.Add, "Bold", m, 0),
        )).check(listOf("Garden", "Join", "Book club", "Pinned note", "Garden room", "Away", "Thread", "Bob", "Members", "[Alice]",
            "Space one", "#join:x", "Page body", "Leaving room", "Cancel", "Progress", "Chats", "notes.pdf", "photo.png", "Download", "Bold"),
            JoinRoomViewLambda37::class.java, 13)
    }
}
