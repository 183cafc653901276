/*
 * Stores the arguments for one of five composable calls and replays that call when invoked with a
 * composer. Each public constructor fixes kind between 0 and 4 and puts its values into obj1, obj2
 * and obj3 in its own order. The matching branch of invoke casts them back in that same order. p2
 * is never read, and every branch returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package io.element.android.call.ui

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import coil3.decode.ImageSource
import dagger.internal.Preconditions
import io.element.android.libraries.core.compose.Updater
import io.element.android.libraries.designsystem.theme.components.IconKt
import io.element.android.libraries.mediaviewer.impl.local.player.MediaPlayerControllerState
import io.element.android.libraries.mediaviewer.impl.local.video.MediaVideoViewKt

/**
 * The primary constructor is private, so kind only ever holds 0 to 4, and the else branch of
 * invoke is reached only for kind 4.
 */
class ElementCallScreenLambda26 private constructor(
    val kind: Int,
    val flag: Boolean,
    val obj1: Any,
    val flag1: Boolean,
    val obj2: Any,
    val obj3: Any,
    val changedFlags: Int
) : Function2<Any?, Any?, Any?> {

    constructor(
        player: ExoPlayer,
        flag: Boolean,
        flag1: Boolean,
        listener: Player.Listener,
        state: MediaPlayerControllerState,
        changedFlags: Int
    ) : this(4, flag, player, flag1, listener, state, changedFlags)

    /**
     * modifier goes to obj2 and onClick to obj3, which kind 1 reads back the same way.
     */
    constructor(
        title: String,
        flag: Boolean,
        flag1: Boolean,
        onClick: Function0<*>,
        modifier: Modifier,
        changedFlags: Int
    ) : this(1, flag, title, flag1, modifier, onClick, changedFlags)

    // The first Int is not used; the last one is passed on as the default mask.
    constructor(
        flag: Boolean,
        vertical: BiasAlignment.Vertical,
        flag1: Boolean,
        modifier: Modifier,
        content: ComposableLambdaImpl,
        unused: Int,
        changedFlags: Int
    ) : this(0, flag, vertical, flag1, modifier, content, changedFlags)

    constructor(
        flag: Boolean,
        text: String,
        flag1: Boolean,
        onClick: Function0<*>,
        content: ComposableLambdaImpl,
        changedFlags: Int
    ) : this(3, flag, text, flag1, onClick, content, changedFlags)

    /**
     * onBlurClick is kept in obj1, modifier in obj2 and onEditClick in obj3.
     */
    constructor(
        flag: Boolean,
        flag1: Boolean,
        onBlurClick: Function0<*>,
        onEditClick: Function0<*>,
        modifier: Modifier,
        changedFlags: Int
    ) : this(2, flag, onBlurClick, flag1, modifier, onEditClick, changedFlags)

    /**
     * p1 must be a GapComposer, or the cast throws before any branch runs.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as GapComposer
        // The kind chosen at construction selects which lambda body runs.
        when (kind) {
            0 -> {
                val vertical = obj1 as BiasAlignment.Vertical
                val modifier = obj2 as Modifier
                val composableLambdaImpl = obj3 as ComposableLambdaImpl
                // The first mask comes from the constant 24625, not from changedFlags; StageChrome
                // receives changedFlags unchanged as its last argument.
                val updateChangedFlags = Updater.updateChangedFlags(24625)
                StageChrome(flag, vertical, flag1, modifier, composableLambdaImpl, composer, updateChangedFlags, changedFlags)
                return Unit
            }
            1 -> {
                val title = obj1 as String
                val onClick = obj3 as Function0<Unit>
                val modifier = obj2 as Modifier
                // Bit 0 is set before the update: changedFlags 6 becomes 7, and 7 stays 7. Kinds
                // 2, 3 and 4 do the same.
                val updateChangedFlags = Updater.updateChangedFlags(changedFlags or 1)
                Preconditions.GroupHeaderView(title, flag, flag1, onClick, modifier, composer, updateChangedFlags)
                return Unit
            }
            2 -> {
                val onBlurClick = obj1 as Function0<Unit>
                val onEditClick = obj3 as Function0<Unit>
                val modifier = obj2 as Modifier
                val updateChangedFlags = Updater.updateChangedFlags(changedFlags or 1)
                ImageSource.Metadata.CreatorView(flag, flag1, onBlurClick, onEditClick, modifier, composer, updateChangedFlags)
                return Unit
            }
            3 -> {
                val icon = obj1 as String
                val onClick = obj2 as Function0<Unit>
                val subtitle = obj3 as ComposableLambdaImpl
                val updateChangedFlags = Updater.updateChangedFlags(changedFlags or 1)
                IconKt.DecorationBox(flag, icon, flag1, onClick, subtitle, composer, updateChangedFlags)
                return Unit
            }
            else -> {
                // The constructor stored player in obj1, listener in obj2 and the controller state
                // in obj3.
                val player = obj1 as ExoPlayer
                val listener = obj2 as Player.Listener
                val playerControllerState = obj3 as MediaPlayerControllerState
                val updateChangedFlags = Updater.updateChangedFlags(changedFlags or 1)
                MediaVideoViewKt.ExoPlayerLifecycleHelper(player, flag, flag1, listener, playerControllerState, composer, updateChangedFlags)
                return Unit
            }
        }
    }
}
