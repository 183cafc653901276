/*
 * Checks that RootViewLambda, one class whose id picks the screen or component it draws, renders
 * every target and restarts its composition through itself. The first test builds thirty lambdas
 * and hands them to RestartCheck. It renders the scene with a started lifecycle owner and compares
 * the drawn texts. The second test renders only the root target into an image. Shared fields hold
 * empty action lambdas, a Modifier and a child composable that many targets reuse. The
 * suppressions let the test name the internal ComposableLambdaImpl type and make unchecked casts.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package io.element.android.appnav.root

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult
import com.bumble.appyx.core.composable.ChildrenTransitionScope
import com.bumble.appyx.core.node.ParentNode
import io.element.android.call.api.ElementCallController
import io.element.android.call.ui.theme.ElementCallStyle
import io.element.android.features.createroom.impl.configureroom.ConfigureRoomState
import io.element.android.features.home.impl.HomeNavigationBarItem
import io.element.android.features.invite.api.acceptdecline.AcceptDeclineInviteState
import io.element.android.features.invite.impl.acceptdecline.DefaultAcceptDeclineInviteView
import io.element.android.features.invite.impl.declineandblock.DeclineAndBlockState
import io.element.android.features.linknewdevice.impl.screens.desktop.DesktopNoticeState
import io.element.android.features.linknewdevice.impl.screens.error.ErrorScreenType
import io.element.android.features.linknewdevice.impl.screens.root.LinkNewDeviceRootState
import io.element.android.features.lockscreen.impl.settings.LockScreenSettingsState
import io.element.android.features.login.impl.changeserver.ChangeServerState
import io.element.android.features.login.impl.screens.classic.missingkeybackup.MissingKeyBackupState
import io.element.android.features.login.impl.screens.qrcode.intro.QrCodeIntroState
import io.element.android.features.login.impl.screens.qrcode.scan.QrCodeScanState
import io.element.android.features.messages.impl.messagecomposer.MessageComposerState
import io.element.android.features.messages.impl.threads.list.ThreadsListState
import io.element.android.features.messages.impl.timeline.DefaultTimelineSampleRenderer
import io.element.android.features.messages.impl.timeline.SelectionAction
import io.element.android.features.messages.impl.timeline.TimelineRoomInfo
import io.element.android.features.messages.impl.timeline.components.MessagesReactionsButtonContent
import io.element.android.features.messages.impl.timeline.components.customreaction.CustomReactionState
import io.element.android.features.messages.impl.timeline.model.TimelineItem
import io.element.android.features.messages.impl.timeline.model.event.GalleryItem
import io.element.android.features.poll.impl.history.PollHistoryState
import io.element.android.features.preferences.impl.location.LocationSettingsState
import io.element.android.features.preferences.impl.messagetextsize.MessageTextSizeState
import io.element.android.libraries.designsystem.components.RestartCheck
import io.element.android.libraries.emoji.impl.picker.DefaultEmojiPickerRenderer
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class RootViewLambdaTest {
    /**
     * Empty lambda cast to the JVM Function0 interface, so it can fill the untyped action slots of
     * targets that take a no-argument callback.
     */
    private val f0 = {} as Function0<*>
    /**
     * One-argument counterpart of f0, for targets whose callback receives a value; its result is
     * ignored.
     */
    private val f1 = { _: Any? -> } as Function1<*, *>
    private val m = Modifier
    /**
     * Child content that draws the text Chats, which the root target shows inside itself.
     */
    private val chats: @Composable () -> Unit = { BasicText("Chats") }
    /**
     * Casting through Any lets the composable function value be passed as ComposableLambdaImpl,
     * the type used wherever a target takes child content.
     */
    private val child = chats as Any as ComposableLambdaImpl

    /**
     * Builds the most common target shape: a state, an action that defaults to f0, a second
     * action, the shared modifier and changedFlags 0, with only the id varying between calls.
     */
    private fun lambda(state: Any?, otherAction: Any?, id: Int, action: Any? = f0) =
        RootViewLambda(state = state, action = action, otherAction = otherAction, modifier = m, changedFlags = 0, id = id)

    /**
     * Root target, id 0, with RootState(true) and the Chats child. It accounts for the texts Root,
     * The app crashed last time and Chats in the first test, and for Report a problem in the
     * second.
     */
    private val root = lambda(RootState(true), child, 0)

    @Test
    fun eachTargetDrawsAndRestartsThroughTheLambda() {
        // createUnsafe builds a registry that skips the main-thread check, so the test can move it
        // to STARTED from the test thread.
        val owner = object : LifecycleOwner { override val lifecycle = LifecycleRegistry.createUnsafe(this) }
        // Counts runs of the start block below; one render must run it exactly once.
        var started = 0
        // Call controller whose methods do nothing, given to target 4 together with the modifier
        // and a dark call style.
        val call = object : ElementCallController {
            override fun setMicrophoneEnabled(enabled: Boolean) {}
            override fun setMaximized(maximized: Boolean) {}
        }
        // Start-stop effect block given to target 2 along with the lifecycle owner; each start
        // increments started and registers an empty stop callback.
        val effects: LifecycleStartStopEffectScope.() -> LifecycleStopOrDisposeEffectResult = { started++; onStopOrDispose {} }
        // Three-parameter composable that joins its arguments with spaces, so target 1 given one,
        // two and three draws one two three.
        val three: @Composable (Any?, Any?, Any?) -> Unit = { a, b, c -> BasicText("$a $b $c") }
        val threeArgs = three as Any as ComposableLambdaImpl
        // Some entries use constructor forms without an id argument; the others pass ids rising
        // from 0 to 29. Target 4 takes an extra true flag.
        val check = RestartCheck(lambdas = listOf(
            root, RootViewLambda(threeArgs, "one", "two", "three", 0, 1),
            RootViewLambda(true, "key", owner, effects as Function<*>, 0, 2),
            RootViewLambda(ChildrenTransitionScope(), ParentNode(), String::class, child, 0, 3),
            RootViewLambda(call, m, ElementCallStyle("dark"), child, 0, 4, true),
            lambda(ConfigureRoomState {}, f1, 5), RootViewLambda(1, HomeNavigationBarItem.Spaces, f1, m, child, 0),
            RootViewLambda("Nothing here", "Saved", m, child, 0, 7), lambda(AcceptDeclineInviteState {}, f1, 8, f1),
            RootViewLambda(DefaultAcceptDeclineInviteView(), AcceptDeclineInviteState {}, f1, f1, 0),
            lambda(DeclineAndBlockState {}, f0, 10), lambda(DesktopNoticeState("https://example.org"), f0, 11),
            lambda(ErrorScreenType.Expired, f0, 12), lambda(LinkNewDeviceRootState(true), f1, 13),
            lambda(LockScreenSettingsState(true), f0, 14), lambda(ChangeServerState("matrix.org"), f0, 15),
            lambda(MissingKeyBackupState(false), f0, 16), lambda(child, child, 17), lambda(QrCodeIntroState(true), f0, 18),
            lambda(QrCodeScanState(true), f1, 19), lambda(MessageComposerState("Hello"), f0, 20),
            lambda(ThreadsListState(listOf("Plans")), f1, 21), RootViewLambda(f0, f0, MessagesReactionsButtonContent("👍 2"), m, 0),
            lambda(TimelineItem.Virtual("day-1"), f1, 23, TimelineRoomInfo("Garden")),
            lambda(CustomReactionState("🎉"), DefaultEmojiPickerRenderer(), 24, { _: Any?, _: Any? -> } as Function2<*, *, *>),
            RootViewLambda(subject = "Caption", firstArg = f0, secondArg = GalleryItem("notes.pdf"), content = f0, changedFlags = 0, id = 25),
            RootViewLambda(3, SelectionAction.SelectAll, f0, f0, m, 0), lambda(PollHistoryState("Ongoing"), f1, 27),
            lambda(LocationSettingsState(true), f0, 28), lambda(MessageTextSizeState(120), DefaultTimelineSampleRenderer(), 29),
        ))
        // The owner must reach STARTED before the first render, so that the start block runs
        // during it and started reads 1 afterwards.
        owner.lifecycle.currentState = Lifecycle.State.STARTED
        check.scene.render()
        assertEquals(1, started)
        // The expected texts follow the order of the targets. For example,
        // MessageTextSizeState(120) at the end is matched by Message text size and 120%. The
        // trailing 29 equals the highest id in the list.
        check.check(listOf("Root", "The app crashed last time", "Chats", "one two three", "Children", "Call", "Create a room", "Home",
            "Spaces", "Nothing here", "Invite", "Decline and block", "Link a desktop", "Something went wrong", "Link new device",
            "Screen lock", "Change account provider", "Key backup missing", "Add another account", "Sign in with QR code", "Scan the QR code",
            "Attachments", "Threads", "Reaction", "Timeline item", "Reactions", "notes.pdf", "3 selected", "Polls", "Location", "Message text size",
            "120%"), RootViewLambda::class.java, 29)
    }

    @Test
    fun rootViewRendersToPng() {
        // Renders only the root target at 320 by 240, requires Report a problem among its drawn
        // texts, then writes the picture as a PNG under target.
        val check = RestartCheck(320, 240, listOf(root))
        assertTrue("Report a problem" in check.texts())
        check.png("target/root-view.png")
    }
}
