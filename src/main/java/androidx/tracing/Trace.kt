/*
 * Builds several screens by packing each function's parameters into RootViewLambda or
 * JoinRoomViewLambda38 and passing that, with a title, a detail and labelled callbacks, to Plain.
 * vectorResource instead calls a stored composable lambda through an unchecked Function3 cast,
 * which is why the file suppresses that warning.
 */
@file:Suppress("UNCHECKED_CAST")
// The app's root, link-new-device and poll-history views, in the host class the shrinker put them in (under AndroidX tracing's name).
package androidx.tracing

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import io.element.android.appnav.root.RootState
import io.element.android.appnav.root.RootViewLambda
import io.element.android.features.joinroom.impl.JoinRoomViewLambda38
import io.element.android.features.linknewdevice.impl.screens.root.LinkNewDeviceRootState
import io.element.android.features.poll.impl.history.PollHistoryState
import io.element.android.libraries.designsystem.components.Plain

/**
 * Every function here takes the composer and change flags explicitly and passes changed on
 * untouched.
 */
object Trace {
    /**
     * The detail is a crash message only when state.crashDetected, otherwise null. children is
     * passed twice, as the lambda's otherAction and as Plain's content.
     */
    fun RootView(state: RootState, onOpenBugReport: Function0<*>, modifier: Modifier, children: ComposableLambda, composer: Composer, changed: Int) =
        Plain(composer, RootViewLambda(state = state, action = onOpenBugReport, otherAction = children, modifier = modifier, changedFlags = changed, id = 0), modifier, "Root", if (state.crashDetected) "The app crashed last time" else null, "Report a problem" to onOpenBugReport, content = children)

    /**
     * onDeviceSelected is both the lambda's otherAction and the "Mobile device" pair, and the
     * detail is the isSupported flag.
     */
    fun LinkNewDeviceRootView(state: LinkNewDeviceRootState, onBackClick: Function0<*>, onDeviceSelected: Function1<*, *>, modifier: Modifier, composer: Composer, changed: Int) =
        Plain(composer, RootViewLambda(state = state, action = onBackClick, otherAction = onDeviceSelected, modifier = modifier, changedFlags = changed, id = 13), modifier, "Link new device", state.isSupported, "Back" to onBackClick, "Mobile device" to onDeviceSelected)

    /**
     * onEditPoll reaches Plain only through the lambda object, and the detail is the active
     * filter.
     */
    fun PollHistoryView(state: PollHistoryState, onEditPoll: Function1<*, *>, onBackClick: Function0<*>, modifier: Modifier, composer: Composer, changed: Int) =
        Plain(composer, RootViewLambda(state = state, action = onBackClick, otherAction = onEditPoll, modifier = modifier, changedFlags = changed, id = 27), modifier, "Polls", state.activeFilter, "Back" to onBackClick)

    /**
     * Across these JoinRoomViewLambda38 calls only the trailing number differs (8 here, 13 in
     * BetaLabel). The detail is null and no pairs follow.
     */
    fun PinnedMessagesListEmpty(modifier: Modifier, composer: Composer, changed: Int) =
        Plain(composer, JoinRoomViewLambda38(modifier, changed, 8), modifier, "Pin important messages so that they can be easily found", null)

    fun BetaLabel(modifier: Modifier, composer: Composer, changed: Int) =
        Plain(composer, JoinRoomViewLambda38(modifier, changed, 13), modifier, "BETA", null)

    /** The Android vectorResource, in the compiled form the call stage's chevron uses. */
    private val vector: @Composable (Int) -> ImageVector = { ImageVector.vectorResource(it) }

    /**
     * The lambda is called through a Function3 that takes the id, the composer and changed in that
     * order. So the call order differs from this method's own parameter order, where changed comes
     * before composer.
     */
    fun vectorResource(id: Int, changed: Int, composer: Composer): ImageVector =
        (vector as Any as Function3<Int, Composer, Int, ImageVector>)(id, composer, changed)
}
