/*
 * Feeds eleven ElementCallWindowKtExternalSyntheticLambda14 instances to checkRestarts. Each is
 * paired with a substring its target must draw on first composition and again after its own scope
 * is invalidated. The suppression lets the test name ComposableLambdaImpl, which one constructor
 * takes. Layout scopes are built by scope(), and a shared controller, callback and Modifier keep
 * the argument lists short.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.element.android.call.ui

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.text.BasicText
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import io.element.android.call.api.ElementCallController
import io.element.android.features.home.impl.roomlist.RoomListState
import io.element.android.features.home.impl.spacefilters.SpaceFiltersState
import io.element.android.features.location.api.Location
import io.element.android.features.roomcall.api.RoomCallState
import io.element.android.features.securebackup.impl.setup.views.RecoveryKeyViewState
import io.element.android.libraries.designsystem.components.PinVariant
import io.element.android.libraries.designsystem.components.avatar.AvatarData
import io.element.android.libraries.matrix.api.user.DisplayedStatus
import io.element.android.libraries.mediaviewer.api.local.LocalMedia
import io.element.android.libraries.mediaviewer.impl.local.LocalMediaViewState
import java.lang.reflect.Proxy
import org.junit.Test

class ElementCallWindowKtExternalSyntheticLambda14Test {
    /**
     * Builds a java.lang.reflect.Proxy implementing interface T whose handler returns null for
     * every call, so a case can pass a RowScope or BoxWithConstraintsScope without building a
     * layout. Java proxies throw NullPointerException when null is returned for a primitive
     * result, so a target calling such a member on this scope would fail.
     */
    private inline fun <reified T> scope(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    @Test
    fun eachClassIdDrawsItsTargetAndRestartsThroughItself() {
        val controller = object : ElementCallController {
            override fun setMicrophoneEnabled(enabled: Boolean) = Unit
            override fun setMaximized(maximized: Boolean) = Unit
        }
        // Passed to the "Create room" case cast through Any to ComposableLambdaImpl, the type that
        // constructor parameter declares; the cast throws ClassCastException unless this
        // composable literal is a ComposableLambdaImpl at run time.
        val label: @Composable () -> Unit = { BasicText("Create room") }
        val f1 = { _: Any? -> }
        val m = Modifier
        // Several expected texts match arguments: CallSpotlightMemory("tile-1") pairs with
        // "tile-1", Location(51.5, -0.1) with the two coordinates joined as "51.5, -0.1", and
        // LocalMedia's name with "a.png". Others, such as "Report a problem" and "Join", appear in
        // no argument and must be drawn by the targets themselves.
        checkRestarts(
            ElementCallWindowKtExternalSyntheticLambda14(0, 0, MutableTransitionState(true), controller,
                CallScreenWindowNavigator {}, CallSpotlightMemory("tile-1"), false) to "tile-1",
            ElementCallWindowKtExternalSyntheticLambda14(scope<RowScope>(), {}, f1, true, SpaceFiltersState("Work"), 0) to "Report a problem",
            ElementCallWindowKtExternalSyntheticLambda14(0, 3, m, "Design", "10:42", DisplayedStatus("On holiday"), false) to "10:42",
            ElementCallWindowKtExternalSyntheticLambda14(RoomListState.ContextMenu.Shown("!r", "Design"), true, f1, f1, f1, 0, 4) to "Report room",
            ElementCallWindowKtExternalSyntheticLambda14(0, 5, scope<BoxWithConstraintsScope>(), Location(51.5, -0.1),
                PinVariant.PinnedLocation, "Shared location", false) to "51.5, -0.1",
            ElementCallWindowKtExternalSyntheticLambda14(scope<RowScope>(), false, RoomCallState.OnGoing(true, false, false, false),
                f1, {}, 0, 6) to "Join",
            ElementCallWindowKtExternalSyntheticLambda14(RecoveryKeyViewState("EsTj 3yST"), true, f1, f1, {}, 0, 7) to "EsTj 3yST",
            ElementCallWindowKtExternalSyntheticLambda14(0, 8, AvatarData("@a", "Alice"), m, "Avatar", 32.dp, false) to "Alice",
            ElementCallWindowKtExternalSyntheticLambda14(0, 9, m, "Start chat", Icons.Filled.Close, {}, true) to "Start chat",
            ElementCallWindowKtExternalSyntheticLambda14({}, m, RectangleShape, true, label as Any as ComposableLambdaImpl, 0) to "Create room",
            ElementCallWindowKtExternalSyntheticLambda14(0, 11, m, LocalMediaViewState(), LocalMedia("file:/a.png", "a.png"), {}, true) to "a.png",
        )
    }
}
