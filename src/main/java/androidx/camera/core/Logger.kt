// App views in the host class the shrinker put them in (under CameraX's name).
package androidx.camera.core

import io.element.android.features.messages.impl.link.ContentLambda
import io.element.android.features.linknewdevice.impl.screens.scan.ScanQrCodeState
import io.element.android.features.preferences.impl.analytics.AnalyticsSettingsState
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.appnav.root.RootViewLambda
import io.element.android.features.login.impl.screens.classic.missingkeybackup.MissingKeyBackupState
import io.element.android.features.messages.impl.threads.list.ThreadsListState
import io.element.android.features.joinroom.impl.JoinRoomViewLambda37
import io.element.android.features.startchat.impl.joinbyaddress.RoomAddressState
import io.element.android.libraries.designsystem.components.Plain
import io.element.android.libraries.ui.common.nodes.EmptyViewLambda
import io.element.android.features.startchat.impl.joinbyaddress.JoinRoomByAddressState

/**
 * Groups six view functions that bundle their parameters into a lambda object and hand it to
 * Plain, together with a title, one detail value and any labelled callbacks.
 */
object Logger {
    /**
     * The label is used both as Plain's title and inside JoinRoomViewLambda37, and the detail is
     * the state's current address. Only onClearClick becomes a labelled pair, so onAddressChange
     * reaches Plain only through the lambda object.
     */
    fun RoomAddressField(label: String, state: RoomAddressState, isError: Boolean, onAddressChange: kotlin.Function1<*, *>, onClearClick: kotlin.Function0<*>, modifier: Modifier, composer: Composer, changed: Int) =
        Plain(composer, JoinRoomViewLambda37(label, state, isError, onAddressChange, onClearClick, modifier, changed), modifier, label, state.address, "Clear" to onClearClick)

    /**
     * The detail is state.isLastDevice. onBackClick and onSkip fill the lambda's action and
     * otherAction slots in that order, and each is also given as a labelled pair, Back and Skip.
     */
    fun MissingKeyBackupView(state: MissingKeyBackupState, onBackClick: Function0<*>, onSkip: Function0<*>, modifier: Modifier, composer: Composer, changed: Int) =
        Plain(composer, RootViewLambda(state = state, action = onBackClick, otherAction = onSkip, modifier = modifier, changedFlags = changed, id = 16), modifier, "Key backup missing", state.isLastDevice, "Back" to onBackClick, "Skip" to onSkip)

    /**
     * onBackClick goes in the action slot and onOpenThread in otherAction, the reverse of the
     * parameter order. Only Back becomes a labelled pair, and the detail is the state's threads.
     */
    fun ThreadsListView(state: ThreadsListState, onOpenThread: Function1<*, *>, onBackClick: Function0<*>, modifier: Modifier, composer: Composer, changed: Int) =
        Plain(composer, RootViewLambda(state = state, action = onBackClick, otherAction = onOpenThread, modifier = modifier, changedFlags = changed, id = 21), modifier, "Threads", state.threads, "Back" to onBackClick)

    @JvmStatic
    fun ScanQrCodeView(state: ScanQrCodeState, onBackClick: Function0<*>, modifier: Modifier, composer: Composer, changed: Int) =
        Plain(composer, ContentLambda(state, onBackClick, modifier, changed, 3), modifier, "Scan the QR code", state.isScanning, "Back" to onBackClick)

    /**
     * This has the same shape as ScanQrCodeView, with the enabled flag as the detail.
     */
    @JvmStatic
    fun AnalyticsSettingsView(state: AnalyticsSettingsState, onBackClick: Function0<*>, modifier: Modifier, composer: Composer, changed: Int) =
        Plain(composer, ContentLambda(state, onBackClick, modifier, changed, 20), modifier, "Analytics", state.isEnabled, "Back" to onBackClick)

    /**
     * This takes no callbacks, so Plain gets no labelled pairs. EmptyViewLambda takes changed
     * first, then 13, the state and the modifier.
     */
    @JvmStatic
    fun JoinRoomByAddressView(state: JoinRoomByAddressState, modifier: Modifier, composer: Composer, changed: Int) =
        Plain(composer, EmptyViewLambda(changed, 13, state, modifier), modifier, "Join room by address", state.address)
}
