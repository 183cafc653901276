/*
 * Replays one composable call that takes a Modifier and an integer when invoked with a composer,
 * with the call chosen by the kind fixed at construction. The three public constructors take the
 * same values in different orders and reduce them to kind, flags and modifier. Any separate
 * changed argument is thrown away, so the stored flags and the modifier are the only inputs that
 * reach the called composable besides the composer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.element.android.call.ui

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import io.element.android.features.login.impl.screens.classic.root.RootViewKt
import io.element.android.features.login.impl.screens.onboarding.OnBoardingViewKt
import io.element.android.features.messages.impl.timeline.TimelineSample
import io.element.android.libraries.designsystem.components.async.AsyncFailureKt
import io.element.android.libraries.matrix.ui.components.UserRowKt
import io.element.android.libraries.textcomposer.ReplyToErrorContent
import io.element.android.libraries.textcomposer.ReplyToInvalidContent
import io.element.android.libraries.textcomposer.ReplyToLoadingContent
import io.element.android.libraries.textcomposer.ReplyToNotFoundContent

// Shared composable lambda taking a modifier; kind selects which composable is called again.
class CallTileLambda8 private constructor(
    private val kind: Int,
    private val flags: Int,
    private val modifier: Modifier,
) : Function2<Any?, Any?, Unit> {

    /**
     * The changed argument is ignored; only flags, modifier and kind are kept.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(flags: Int, modifier: Modifier, changed: Int, kind: Int) : this(kind, flags, modifier)

    /**
     * Stores the same three fields as the other constructors and takes no changed argument.
     */
    constructor(modifier: Modifier, flags: Int, kind: Int) : this(kind, flags, modifier)

    @Suppress("UNUSED_PARAMETER")
    constructor(modifier: Modifier, changed: Int, flags: Int, kind: Int) : this(kind, flags, modifier)

    override fun invoke(p1: Any?, p2: Any?) {
        // p1 must be the composer for every kind; p2 is never read.
        val composer = p1 as GapComposer
        when (kind) {
            // In kinds 0 and 3–8, flags is a plain argument and the changed value is a fixed
            // constant.
            0 -> CallTileKt.ElementCallRaisedHandBadge(flags, updateChangedFlags(1), composer, modifier)
            3 -> MemberCountPill(flags, updateChangedFlags(1), composer, modifier)
            4 -> RootViewKt.RootView(updateChangedFlags(1), flags, composer, modifier)
            5 -> OnBoardingViewKt.OnBoardingLogo(flags, updateChangedFlags(1), composer, modifier)
            // TimelineSample receives 49 as its fixed changed value, not the 1 used by the
            // neighbouring kinds.
            6 -> TimelineSample(flags, updateChangedFlags(49), composer, modifier)
            7 -> AsyncFailureKt.AsyncLoading(updateChangedFlags(1), flags, composer, modifier)
            8 -> UserRowKt.SpaceHeaderRootView(flags, updateChangedFlags(1), composer, modifier)
            // In kinds 9–14, flags is treated as changed bits with the lowest bit forced on;
            // for example, flags 4 becomes 5.
            9 -> ReplyToErrorContent(modifier, composer, updateChangedFlags(flags or 1))
            10 -> ReplyToLoadingContent(modifier, composer, updateChangedFlags(flags or 1))
            11 -> ReplyToNotFoundContent(modifier, composer, updateChangedFlags(flags or 1))
            12 -> ReplyToInvalidContent(modifier, composer, updateChangedFlags(flags or 1))
            // Kind 13 runs StartButton. The else branch after it handles kind 14 and also every
            // value not matched above, including 1, 2 and anything beyond 14, so all of those run
            // StopButton.
            13 -> StartButton(modifier, composer, updateChangedFlags(flags or 1))
            else -> StopButton(modifier, composer, updateChangedFlags(flags or 1))
        }
    }
}
