/*
 * Runs five ElementCallWindowKtExternalSyntheticLambda12 instances, each built from a different
 * argument list, through checkRestarts. That helper composes each instance in turn and looks for
 * its paired text. It then checks that invalidating the drawn target re-runs it through its own
 * scope rather than through its caller.
 */
package io.element.android.call.ui

import androidx.compose.ui.Modifier
import io.element.android.call.api.ElementCallController
import io.element.android.call.api.ElementCallSnapshot
import io.element.android.features.home.impl.model.RoomListRoomSummary
import io.element.android.features.home.impl.roomlist.RoomListState
import io.element.android.libraries.designsystem.components.avatar.AvatarData
import io.element.android.libraries.matrix.ui.messages.reply.InReplyToDetails
import kotlinx.collections.immutable.persistentListOf
import org.junit.Test

class ElementCallWindowKtExternalSyntheticLambda12Test {
    @Test
    fun eachClassIdDrawsItsTargetAndRestartsThroughItself() {
        // Both overrides ignore their argument, so nothing the first case calls on the controller
        // leaves a trace the test could depend on.
        val controller = object : ElementCallController {
            override fun setMicrophoneEnabled(enabled: Boolean) = Unit
            override fun setMaximized(maximized: Boolean) = Unit
        }
        // The room summary's name "Design" is the text the second case must show.
        val menu = RoomListState.DeclineInviteMenu.Shown(RoomListRoomSummary("!r", "Design"))
        checkRestarts(
            ElementCallWindowKtExternalSyntheticLambda12(controller, ElementCallSnapshot(true), CallSpotlightMemory(), true, 0) to "Microphone off",
            ElementCallWindowKtExternalSyntheticLambda12(menu, false, { _: Any? -> }, { _: Any? -> }, 0, 1) to "Design",
            ElementCallWindowKtExternalSyntheticLambda12(3, 0, Modifier, {}, {}, true) to "3 selected",
            ElementCallWindowKtExternalSyntheticLambda12(persistentListOf(AvatarData("@a", "Alice"), AvatarData("@b")), Modifier, false, "Members", 0) to "Alice, @b",
            ElementCallWindowKtExternalSyntheticLambda12(InReplyToDetails("\$e", "Bob", "Hello"), false, {}, Modifier, 0, 4) to "Replying to Bob",
        )
    }
}
