/*
 * Builds thirty ContentLambda instances over assorted screen states, callbacks and modifiers, and
 * hands them to RestartCheck. RestartCheck composes them one after another in a single Column of
 * an off-screen scene. It then asserts that every listed title appears in the semantics tree and
 * that exactly thirty restart scopes hold a ContentLambda. After each of those scopes is
 * invalidated and the scene is rendered again, thirty scopes must still hold one, but none may
 * hold the same object as before. The file-level suppression lets the test name
 * ComposableLambdaImpl, which is internal to the Compose runtime.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.element.android.features.messages.impl.link

import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import io.element.android.features.linknewdevice.impl.screens.number.EnterNumberState
import io.element.android.features.linknewdevice.impl.screens.qrcode.ShowQrCodeState
import io.element.android.features.linknewdevice.impl.screens.scan.ScanQrCodeState
import io.element.android.features.lockscreen.impl.setup.pin.SetupPinState
import io.element.android.features.login.impl.screens.loginpassword.LoginPasswordState
import io.element.android.features.messages.impl.attachments.preview.AttachmentsPreviewState
import io.element.android.features.messages.impl.crypto.identity.IdentityChangeState
import io.element.android.features.messages.impl.pinned.banner.PinnedMessagesBannerState
import io.element.android.features.messages.impl.report.ReportMessageState
import io.element.android.features.messages.impl.timeline.components.receipt.bottomsheet.ReadReceiptBottomSheetState
import io.element.android.features.messages.impl.timeline.model.TimelineItem
import io.element.android.features.messages.impl.timeline.model.event.RtcNotificationState
import io.element.android.features.messages.impl.timeline.model.event.TimelineItemLocationContent
import io.element.android.features.preferences.impl.account.PreferencesAccountState
import io.element.android.features.preferences.impl.analytics.AnalyticsSettingsState
import io.element.android.features.preferences.impl.blockedusers.BlockedUsersState
import io.element.android.features.preferences.impl.media.MediaSettingsState
import io.element.android.features.preferences.impl.user.editprofile.EditUserProfileState
import io.element.android.features.preferences.impl.userstatus.UserStatusState
import io.element.android.features.reportroom.impl.ReportRoomState
import io.element.android.features.roomcall.api.RoomCallState
import io.element.android.libraries.designsystem.components.RestartCheck
import io.element.android.libraries.emoji.impl.picker.DefaultEmojiPickerRenderer
import io.element.android.libraries.mediaviewer.impl.local.DefaultLocalMediaRenderer
import io.element.android.libraries.preferences.api.store.VideoCompressionPreset
import org.junit.Test

class ContentLambdaTest {
    /**
     * Titles are checked only by membership in the drawn texts, so their order need not follow the
     * list. The scope count is a total over all entries, so one entry registering two scopes could
     * hide another registering none.
     */
    @Test
    fun eachTargetDrawsAndRestartsThroughTheLambda() {
        // Shared no-op callbacks: f0 takes no arguments, and f1 takes one and ignores it. Each is
        // reused wherever an entry needs some function of that arity, and no check depends on it
        // being called.
        val f0 = {}
        val f1 = { _: Any? -> }
        // The bare Modifier companion, the empty modifier, is passed wherever an entry needs a
        // modifier and the test checks no layout.
        val m = Modifier
        // A composable slot that draws "7", one of the expected titles. It is cast to
        // ComposableLambdaImpl below, and that cast throws ClassCastException at run time if the
        // lambda object is of another class.
        val key: @Composable () -> Unit = { BasicText("7") }
        // One status object is shared by two entries: once after ColumnScopeInstance, and once in
        // first position followed by the emoji renderer and the modifier.
        val status = UserStatusState("Hiking")
        val emoji = DefaultEmojiPickerRenderer()
        // The same attachment state goes to two consecutive entries, once with the no-op callback
        // and once with a DefaultLocalMediaRenderer.
        val attachment = AttachmentsPreviewState("cat.png")
        // Most entries pass three values followed by two integers. The ComposableLambdaImpl entry
        // and the "Meeting at 5" entry pass three values and a single integer, so they go through
        // a different constructor. There are thirty entries in all, matching the 30 passed to
        // check.
        val lambdas = listOf(
            ContentLambda(LinkState("https://x.org"), f1, m, 0, 0),
            ContentLambda(EnterNumberState("42"), f0, m, 0, 1),
            ContentLambda(ShowQrCodeState("qr-data"), f0, m, 0, 2),
            ContentLambda(ScanQrCodeState(true), f0, m, 0, 3),
            ContentLambda(SetupPinState("1234"), f0, m, 0, 4),
            ContentLambda(f0, m, key as Any as ComposableLambdaImpl, 0),
            ContentLambda(LoginPasswordState("alice"), f0, m, 0, 6),
            ContentLambda(attachment, f0, m, 0, 7),
            ContentLambda(attachment, DefaultLocalMediaRenderer(), m, 0, 0),
            ContentLambda(IdentityChangeState("Bob"), { _: Any?, _: Any? -> }, m, 0, 9),
            ContentLambda(PinnedMessagesBannerState.Visible("Meeting at 5"), f1, f0, 0),
            ContentLambda(PinnedMessagesBannerState.Visible("x"), f0, m, 0, 11),
            ContentLambda(ReportMessageState("Spam"), f0, m, 0, 12),
            ContentLambda(TimelineItem.Event("\$e", "10:42"), RtcNotificationState.Active, m, 0, 13),
            ContentLambda(RoomCallState.Unavailable, f1, m, 0, 14),
            ContentLambda(RoomCallState.StandBy(true, false), f1, m, 0, 15),
            ContentLambda(TimelineItemLocationContent.Mode.Live("11:00"), f0, m, 0, 16),
            ContentLambda(ReadReceiptBottomSheetState(listOf("Carol")), f1, m, 0, 17),
            ContentLambda(PreferencesAccountState("@alice:x"), f0, f0, 0, 18),
            ContentLambda(PreferencesAccountState("@alice:x"), f1, f0, 0, 19),
            ContentLambda(AnalyticsSettingsState(true), f0, m, 0, 20),
            ContentLambda(BlockedUsersState(listOf("@spam:x")), f0, m, 0, 21),
            ContentLambda(MediaSettingsState(VideoCompressionPreset.STANDARD), f0, m, 0, 22),
            ContentLambda(VideoCompressionPreset.LOW, f1, f0, 0, 23),
            ContentLambda(ColumnScopeInstance, status, emoji, 0, 24),
            ContentLambda(ColumnScopeInstance, "1.2.3", f0, 0, 25),
            ContentLambda(EditUserProfileState("Alice A"), f0, m, 0, 26),
            ContentLambda(status, emoji, m, 0, 27),
            ContentLambda(f0, f0, f0, 0, 28),
            ContentLambda(ReportRoomState("Abuse"), f0, m, 0, 29),
        )
        // There are thirty-one titles for thirty entries, so titles and entries do not pair one to
        // one. The bracketed "[Carol]" and "[@spam:x]" match how Kotlin prints listOf("Carol") and
        // listOf("@spam:x"), the lists given to ReadReceiptBottomSheetState and BlockedUsersState.
        RestartCheck(lambdas = lambdas).check(listOf("Open link", "https://x.org", "Enter the number", "Scan this QR code", "Scan the QR code", "1234", "7",
            "Sign in", "Send", "Attachment", "Identity reset", "Meeting at 5", "View all", "Spam", "Call started", "Join", "Start call", "Live location",
            "[Carol]", "Sign out", "Devices", "Analytics", "[@spam:x]", "STANDARD", "LOW", "Your status", "1.2.3", "Alice A", "Set status",
            "Report a problem?", "Abuse"), ContentLambda::class.java, 30)
    }
}
