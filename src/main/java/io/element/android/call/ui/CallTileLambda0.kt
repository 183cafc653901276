/*
 * Holds the arguments of one composable call and replays that call when invoked with a composer;
 * the integer kind is fixed by whichever constructor is used. Kind 0 redraws NamePill for a
 * CallTileData, kind 1 redraws the raised hand banner, and kind 2 redraws ConfigureRoomOptions
 * with a content lambda. Any other kind redraws PollTitleView. On each call the stored changed
 * flags get their lowest bit set before they go through updateChangedFlags, and defaults is passed
 * on unchanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package io.element.android.call.ui

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import io.element.android.features.createroom.impl.configureroom.RoomAddress
import io.element.android.features.poll.api.pollcontent.PollTitleView
import io.element.android.libraries.core.compose.Updater

// Shared composable lambda; kind selects which composable is called again.
class CallTileLambda0 private constructor(
    private val kind: Int,
    private val argument: Any?,
    private val modifierOrContent: Any?,
    private val compact: Boolean,
    private val changed: Int,
    private val defaults: Int,
) : Function2<Any?, Any?, Unit> {

    /**
     * The four public constructors differ in their parameter types, so overload resolution alone
     * picks the kind; the middle field holds a Modifier or a content lambda, depending on the
     * kind.
     */
    constructor(tile: CallTileData, modifier: Modifier, compact: Boolean, changed: Int, defaults: Int) :
        this(0, tile, modifier, compact, changed, defaults)

    constructor(title: String, compact: Boolean, content: ComposableLambdaImpl, changed: Int, defaults: Int) :
        this(2, title, content, compact, changed, defaults)

    constructor(title: String, compact: Boolean, modifier: Modifier, changed: Int, defaults: Int) :
        this(3, title, modifier, compact, changed, defaults)

    /**
     * Kind 1 keeps the callback in argument and the modifier in the third slot, unlike the
     * title-based kinds.
     */
    constructor(compact: Boolean, onTap: () -> Unit, modifier: Modifier, changed: Int, defaults: Int) :
        this(1, onTap, modifier, compact, changed, defaults)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?) {
        // p2 is ignored in every kind; each cast below throws ClassCastException if argument or
        // modifierOrContent does not match the kind.
        when (kind) {
            0 -> {
                val tile = argument as CallTileData
                val modifier = modifierOrContent as Modifier
                val composer = p1 as GapComposer
                // Setting bit 0 turns changed 4 into 5 and leaves 5 as 5 before it is passed on;
                // every kind does the same.
                val updateChangedFlags = Updater.updateChangedFlags(changed or 1)
                CallTileKt.NamePill(tile, modifier, compact, composer, updateChangedFlags, defaults)
            }
            1 -> {
                val onTap = argument as () -> Unit
                val modifier = modifierOrContent as Modifier
                val composer = p1 as GapComposer
                val updateChangedFlags = Updater.updateChangedFlags(changed or 1)
                // The banner is wrapped in a new composable lambda that captures compact, onTap
                // and modifier, then called through the ComposableLambda interface with the
                // composer and the flags; defaults is not used in this kind.
                val banner: @Composable () -> Unit = { ElementCallRaisedHandBanner(compact, onTap, modifier) }
                (banner as Any as ComposableLambda).invoke(composer, updateChangedFlags)
            }
            2 -> {
                val title = argument as String
                val content = modifierOrContent as ComposableLambdaImpl
                val composer = p1 as GapComposer
                val updateChangedFlags = Updater.updateChangedFlags(changed or 1)
                RoomAddress.ConfigureRoomOptions(title, compact, content, composer, updateChangedFlags, defaults)
            }
            else -> {
                val title = argument as String
                val modifier = modifierOrContent as Modifier
                val composer = p1 as GapComposer
                val updateChangedFlags = Updater.updateChangedFlags(changed or 1)
                PollTitleView(title, compact, modifier, composer, updateChangedFlags, defaults)
            }
        }
    }
}
