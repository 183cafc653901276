/*
 * Composes twenty-four SpaceViewLambda12 instances, built over state holders, callbacks, strings
 * and layout values, through RestartCheck. It asserts that thirty titles are drawn and that the
 * lambdas' restart scopes rerun through fresh instances after invalidation. RestartCheck composes
 * the list in order inside one Column of an off-screen scene. It calls each entry as a function of
 * a composer and the integer 0.
 */
package io.element.android.features.space.impl.root

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import io.element.android.features.preferences.impl.labs.LabsState
import io.element.android.features.roomdetails.impl.RoomDetailsState
import io.element.android.features.roomdetails.impl.members.RoomMemberWithIdentityState
import io.element.android.features.roomdirectory.api.RoomDescription
import io.element.android.features.roomdirectory.impl.root.RoomDirectoryState
import io.element.android.features.securebackup.impl.reset.password.ResetIdentityPasswordState
import io.element.android.features.verifysession.impl.outgoing.OutgoingVerificationState
import io.element.android.features.verifysession.impl.outgoing.OutgoingVerificationState.Step
import io.element.android.libraries.architecture.AsyncAction
import io.element.android.libraries.architecture.AsyncData
import io.element.android.libraries.designsystem.components.BigIcon
import io.element.android.libraries.designsystem.components.RestartCheck
import io.element.android.libraries.designsystem.components.avatar.AvatarData
import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.api.media.MediaSource
import io.element.android.libraries.matrix.api.room.RoomMember
import io.element.android.libraries.matrix.api.timeline.Timeline
import io.element.android.libraries.matrix.api.verification.VerificationRequest
import io.element.android.libraries.matrix.ui.model.SelectRoomInfo
import io.element.android.libraries.mediaviewer.api.MediaInfo
import io.element.android.libraries.mediaviewer.impl.gallery.MediaGalleryMode
import io.element.android.libraries.mediaviewer.impl.gallery.MediaGalleryState
import io.element.android.libraries.mediaviewer.impl.model.MediaItem
import io.element.android.libraries.permissions.api.localnetwork.LocalNetworkPermissionDialog
import io.element.android.libraries.usersearch.api.UserSearchResult
import kotlinx.collections.immutable.persistentListOf
import org.junit.Test

class SpaceViewLambda12Test {
    /**
     * Titles are looked up only by membership in the drawn texts. "✓ Two" matches the entry that
     * passes persistentListOf("One", "Two") with 1, the index of "Two". "[Flag]" and "[img.png]"
     * match how Kotlin prints the single-element lists given to two other entries.
     */
    @Test
    fun eachTargetDrawsAndRestartsThroughTheLambda() {
        // No-op callbacks of zero and one argument, reused by any entry needing a function of that
        // arity; none of the checks depend on them being called.
        val f0 = {}
        val f1 = { _: Any? -> }
        // The empty Modifier companion, used wherever a modifier is needed and no layout is
        // checked.
        val m = Modifier
        // There are twenty-four entries, but check expects twenty restart scopes of this class, so
        // not every entry registers one. The count is of scopes found in the composition, not of
        // entries. The two entries with a single trailing integer go through a different
        // constructor from the rest. ResetIdentityPasswordState(AsyncAction.Uninitialized) appears
        // twice, once in third position and once first.
        RestartCheck(lambdas = listOf(
            SpaceViewLambda12(TopicViewerState.Shown("Plants and more"), f0, m, 0, 0),
            SpaceViewLambda12(LabsState(listOf("Threads")), f0, m, 0, 1),
            SpaceViewLambda12(RoomDetailsState("Garden", true), f0, f1, 0, 2),
            SpaceViewLambda12(RoomMemberWithIdentityState(RoomMember("@bob:x", "Bob")), f0, m, 0, 3),
            SpaceViewLambda12(RoomDescription(RoomId("!r:x"), "Book club"), f0, m, 0, 4),
            SpaceViewLambda12(RoomDirectoryState("tea"), f1, m, 0, 5),
            SpaceViewLambda12(mutableStateOf("hunter2"), f0, ResetIdentityPasswordState(AsyncAction.Uninitialized), 0, 6),
            SpaceViewLambda12(ResetIdentityPasswordState(AsyncAction.Uninitialized), f0, m, 0, 7),
            SpaceViewLambda12(AsyncAction.Uninitialized, f0, f0, 0, 8),
            SpaceViewLambda12("Space name", AvatarData("!s", "S"), m, 0, 9),
            SpaceViewLambda12(UserSearchResult(RoomMember("@eve:x", "Eve")), f0, m, 0, 10),
            SpaceViewLambda12(Step.Initial, VerificationRequest.Outgoing("@carol:x"), f0, 0),
            SpaceViewLambda12(Step.Verifying, f0, OutgoingVerificationState(Step.Verifying, VerificationRequest.Outgoing("@dan:x")), 0, 12),
            SpaceViewLambda12(OutgoingVerificationState(Step.Completed, VerificationRequest.Outgoing("@x:x")), f0, f0, 0, 13),
            SpaceViewLambda12(m, Arrangement.Start, Alignment.Top, 0),
            SpaceViewLambda12("Header title", "Header subtitle", BigIcon.Style.Default, 0, 15),
            SpaceViewLambda12(persistentListOf("One", "Two"), 1, f1, 0, 17),
            SpaceViewLambda12(persistentListOf("Flag"), { _: Any?, _: Any? -> }, m, 0, 18),
            SpaceViewLambda12(SelectRoomInfo("Picked room"), f1, m, 0, 19),
            SpaceViewLambda12(MediaGalleryMode.Images, MediaGalleryState(listOf("img.png")), f1, 0, 20),
            SpaceViewLambda12(MediaItem.LoadingIndicator(Timeline.PaginationDirection.BACKWARDS), f1, m, 0, 21),
            SpaceViewLambda12(AsyncData.Loading, LazyListState(), m, 0, 22),
            SpaceViewLambda12(MediaSource("mxc://x/y"), MediaInfo("thumb.png"), m, 0, 23),
            SpaceViewLambda12(LocalNetworkPermissionDialog("To find devices"), f0, f0, 0, 24),
        )).check(listOf("Plants and more", "Labs", "Room info", "Edit", "Bob", "Book club", "Join", "tea", "hunter2", "Reset identity",
            "Saving", "Space name", "Eve", "Verify @carol:x", "Verify @dan:x", "Completed", "Placeholders", "Header title", "Header subtitle",
            "One", "✓ Two", "[Flag]", "Picked room", "Remove", "Images", "[img.png]", "Loading more…", "Pages", "thumb.png", "To find devices"),
            SpaceViewLambda12::class.java, 20)
    }
}
