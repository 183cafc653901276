/*
 * Drives EmptyViewLambda, one class with many constructor shapes, through RestartCheck for 28
 * targets, and separately tests one shape that acts as a lifecycle observer reporting screen time.
 * The first test composes every target in one scene, compares the texts they draw and reads back
 * the range handed on by the visible-range effect. The second test calls the observer by hand with
 * lifecycle events. It watches both the shared resumed-at state and the reports sent to analytics.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.element.android.libraries.ui.common.nodes

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ParcelableSnapshotMutableLongState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.Lifecycle
import im.vector.app.features.analytics.plan.MobileScreen
import io.element.android.features.messages.impl.timeline.model.event.RtcNotificationState
import io.element.android.features.poll.impl.create.CreatePollState
import io.element.android.features.preferences.impl.moderation.ModerationAndSafetyState
import io.element.android.features.rolesandpermissions.impl.roles.ChangeRolesState
import io.element.android.features.roomcall.api.RoomCallState
import io.element.android.features.roommembermoderation.impl.InternalRoomMemberModerationState
import io.element.android.features.securebackup.impl.disable.SecureBackupDisableState
import io.element.android.features.securebackup.impl.enter.SecureBackupEnterRecoveryKeyState
import io.element.android.features.securebackup.impl.setup.views.RecoveryKeyViewState
import io.element.android.features.securityandprivacy.impl.manageauthorizedspaces.ManageAuthorizedSpacesState
import io.element.android.features.signedout.impl.SignedOutState
import io.element.android.features.startchat.impl.joinbyaddress.JoinRoomByAddressState
import io.element.android.libraries.designsystem.components.PinVariant
import io.element.android.libraries.designsystem.components.RestartCheck
import io.element.android.libraries.designsystem.theme.components.TextFieldValidity
import io.element.android.libraries.htmlrenderer.api.HeaderNode
import io.element.android.libraries.htmlrenderer.api.ParagraphNode
import io.element.android.libraries.htmlrenderer.api.ui.RenderContext
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.api.user.MatrixUser
import io.element.android.libraries.mediaviewer.api.local.LocalMedia
import io.element.android.libraries.mediaviewer.impl.local.DefaultLocalMediaRenderer
import io.element.android.libraries.mediaviewer.impl.model.MediaItem
import io.element.android.libraries.troubleshoot.impl.TroubleshootNotificationsState
import io.element.android.libraries.troubleshoot.impl.TroubleshootTestSuiteState
import io.element.android.services.analytics.api.AnalyticsService
import io.element.android.services.analytics.impl.DefaultScreenTracker
import io.element.android.services.toolbox.api.systemclock.SystemClock
import kotlinx.collections.immutable.persistentListOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class EmptyViewLambdaTest {
    @Test
    fun eachTargetDrawsAndRestartsThroughTheLambda() {
        // f0 is a no-op callback shared by the targets that need one. scope is the plain column
        // scope for targets that draw inside a column.
        val f0 = {}
        val m = Modifier
        // Receives each range that the lazy list effect hands on.
        val ranges = mutableListOf<Any?>()
        // This receipts slot is later cast through Any to a raw Function2, the type that this
        // constructor takes.
        val receipts: @Composable () -> Unit = { BasicText("Alice") }
        val context = RenderContext()
        val scope = ColumnScopeInstance
        // In the calls that start with 0, the second argument is the target's place in the list,
        // from 1 up to 27.
        val check = RestartCheck(lambdas = listOf(
            EmptyViewLambda(EmptyState("No rooms yet"), m, 0, 0, 0),
            EmptyViewLambda(0, 1, RtcNotificationState.Active, m),
            EmptyViewLambda(RoomCallState.OnGoing(true, false, false, false), f0, 0),
            EmptyViewLambda(m, receipts as Any as Function2<*, *, *>, 0),
            EmptyViewLambda(0, 4, CreatePollState("Lunch?"), m),
            EmptyViewLambda(0, 5, scope, ModerationAndSafetyState(true)),
            EmptyViewLambda(0, 6, ChangeRolesState("Moderators"), m),
            EmptyViewLambda(0, 7, InternalRoomMemberModerationState("Ban"), m),
            EmptyViewLambda(0, 8, scope, SecureBackupDisableState("Enabled")),
            EmptyViewLambda(0, 9, scope, SecureBackupEnterRecoveryKeyState("EsT0 abcd")),
            EmptyViewLambda(0, 10, RecoveryKeyViewState("EsTk copy"), f0),
            EmptyViewLambda(0, 11, ManageAuthorizedSpacesState(listOf("Garden")), m),
            EmptyViewLambda(0, 12, SignedOutState("@me:x"), m),
            EmptyViewLambda(0, 13, JoinRoomByAddressState("#room:x"), m),
            EmptyViewLambda(3, AnnotatedString("third"), m, 0),
            EmptyViewLambda(0, 15, PinVariant.PinnedLocation, m),
            EmptyViewLambda(0, 16, TextFieldValidity.Invalid, "Too short"),
            EmptyViewLambda(0, 17, LazyListState(), { r: Any? -> ranges += r }),
            EmptyViewLambda(SnackbarHostState(), m, 0, 0, 18),
            EmptyViewLambda(ParagraphNode("Hello"), context, 0),
            EmptyViewLambda(HeaderNode(2, "Title"), context, 0),
            EmptyViewLambda(0, 21, f0, MutableInteractionSource()),
            EmptyViewLambda(MatrixUser(UserId("@bob:x"), "Bob"), m, 0, 0, 22),
            EmptyViewLambda(0, 23, MediaItem.Video("clip.mp4", "0:42"), m),
            EmptyViewLambda(0, 24, DefaultLocalMediaRenderer(), LocalMedia("file:/movie.mp4", "movie.mp4")),
            EmptyViewLambda(persistentListOf("p1", "p2"), LazyListState(), 0),
            EmptyViewLambda(f0, { _: Any?, _: Any? -> }, 0),
            EmptyViewLambda(0, 27, scope, TroubleshootNotificationsState(TroubleshootTestSuiteState("Running", persistentListOf("Push test")))),
        ))
        // Several targets draw a fixed label beside their argument, as in "Create poll" before
        // "Lunch?" and "Header 2" before "Title". The expected list therefore holds more texts
        // than there are targets.
        check.check(listOf("Nothing here", "No rooms yet", "Ongoing", "Ongoing call", "Join", "Read by", "Alice", "Create poll", "Lunch?",
            "Hide avatars in invites: true", "Moderators", "Ban", "Turn off", "EsT0 abcd", "EsTk copy", "Copy", "[Garden]", "@me:x", "#room:x",
            "3.", "third", "PinnedLocation", "Too short", "Invalid", "Snackbar", "Hello", "Header 2", "Title", "Edit", "Bob", "@bob:x",
            "clip.mp4", "0:42", "movie.mp4", "[p1, p2]", "Create link", "Cancel", "Notification tests", "[Push test]"),
            EmptyViewLambda::class.java, 28)
        // The visible-range effect handed on the range of an empty list.
        assertEquals(0..-1, ranges.first())
        // The scene is closed only after the range has been read, because the range comes from the
        // live composition.
        check.scene.close()
    }

    @Test
    fun theScreenTrackerReportsTheTimeFromTheLastResumeToThePause() {
        // Collects every screen report the tracker sends.
        val reported = mutableListOf<MobileScreen>()
        val tracker = DefaultScreenTracker(object : AnalyticsService {
            override fun screen(screen: MobileScreen) { reported += screen }
        }, object : SystemClock {})
        // The resumed-at time is held in shared state. Starting at 0 lets the test see the first
        // resume write a positive value.
        val resumedAt = ParcelableSnapshotMutableLongState(0)
        // This shape takes the tracker, the screen name 7 and the resumed-at state, and the test
        // calls it as a lifecycle observer with a null owner.
        val effect = EmptyViewLambda(tracker, 7, resumedAt)
        effect.invoke(null, Lifecycle.Event.ON_RESUME)
        val start = resumedAt.longValue
        assertTrue(start > 0)
        // ON_STOP changes nothing: the stored time stays the same and no report is sent.
        effect.invoke(null, Lifecycle.Event.ON_STOP)
        assertEquals(start, resumedAt.longValue)
        assertTrue(reported.isEmpty())
        // Only ON_PAUSE sends a report, exactly one, carrying 7 as its screenName.
        effect.invoke(null, Lifecycle.Event.ON_PAUSE)
        assertEquals(7, reported.single().screenName)
        // The upper bound is taken after the pause, so it is never below the real duration. For
        // example, with a resume stored at 1000 and the check running at 1012, the duration must
        // lie within 0..12.
        assertTrue(reported.single().durationMs!! in 0..(System.currentTimeMillis() - start).toInt())
    }
}
