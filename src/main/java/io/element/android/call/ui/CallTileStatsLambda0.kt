@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

/*
 * Packs the arguments of one of seven composable calls into a single function object so Compose
 * can call it again on recomposition. The constructor that is used fixes type and which slot holds
 * each argument, and invoke switches on type to cast the slots back and make the call. The first
 * constructor always sets type 0 and the fourth always sets type 3, while the other two take type
 * from the caller. The second constructor's slot order matches branch 5 and the default branch,
 * and the third constructor's matches branches 1, 2 and 4. Fields are written once in a
 * constructor and only read in invoke, so the slot each constructor fills must stay in line with
 * the cast in the matching branch.
 */
package io.element.android.call.ui

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.TopAppBarColors
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.AnnotatedString

import coil3.decode.DecodeUtils

import io.element.android.call.api.rtc.MatrixRtcFrameEncryptionState
import io.element.android.call.api.rtc.MatrixRtcReceiveStats
import io.element.android.libraries.core.compose.Updater
import io.element.android.libraries.designsystem.atomic.molecules.ComposerAlertLevel
import io.element.android.libraries.designsystem.atomic.organisms.RoomPreviewOrganism
import io.element.android.libraries.designsystem.components.avatar.AvatarData
import io.element.android.libraries.designsystem.theme.components.ButtonSize
import io.element.android.libraries.designsystem.theme.components.IconColorButtonStyle
import io.element.android.libraries.designsystem.theme.components.IconKt
import io.element.android.libraries.designsystem.theme.components.TextKt
import io.sentry.SentryUUID

/**
 * Several composable restart lambdas sharing one class; [type] selects which body runs.
 */
class CallTileStatsLambda0 : (Any?, Any?) -> Any {
    /**
     * Selects the branch in invoke. Values 0 to 5 each have their own call, and any other value
     * falls through to the last TopAppBar call.
     */
    @JvmField val type: Int
    /**
     * The generic slots first to fifth hold the call's reference arguments. Their real types are
     * known only through type, and a mismatch shows up as a ClassCastException when invoke casts a
     * slot.
     */
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?
    @JvmField val fourth: Any?
    @JvmField val firstInt: Int
    /**
     * In branches 0 and 3 both ints are passed as ordinary arguments. In branches 1, 2, 4, 5 and
     * the default branch, firstInt feeds the flags value and secondInt becomes the last argument.
     */
    @JvmField val secondInt: Int
    /**
     * Declared after the two ints, but every branch uses it as the fifth reference argument.
     */
    @JvmField val fifth: Any?
    @JvmField val modifier: Modifier?

    // The trailing argument is accepted but not stored.
    constructor(
        counter: TileFrameCounter?,
        stats: MatrixRtcReceiveStats?,
        otherStats: MatrixRtcReceiveStats?,
        encryptionState: MatrixRtcFrameEncryptionState?,
        firstInt: Int,
        secondInt: Int,
        mediaState: CallTileMediaState?,
        modifier: Modifier?,
        changed: Int,
    ) {
        // Fixed at 0, so invoke always sends these arguments to CallTileStatsOverlay.
        this.type = 0
        this.first = counter
        this.second = stats
        this.third = otherStats
        this.fourth = encryptionState
        this.firstInt = firstInt
        this.secondInt = secondInt
        this.fifth = mediaState
        this.modifier = modifier
    }

    /**
     * Used for the TopAppBar calls. The title goes into first and may be a String or a Function2.
     * Branch 5 casts it as a String, and every other type value casts it as a Function2.
     */
    constructor(
        title: Any?,
        modifier: Modifier?,
        navigationIcon: Function2<*, *, *>?,
        actions: Function3<*, *, *, *>?,
        windowInsets: WindowInsets?,
        colors: TopAppBarColors?,
        firstInt: Int,
        secondInt: Int,
        type: Int,
    ) {
        this.type = type
        this.first = title
        this.modifier = modifier
        this.second = navigationIcon
        this.third = actions
        this.fourth = windowInsets
        this.fifth = colors
        this.firstInt = firstInt
        this.secondInt = secondInt
    }

    /**
     * General constructor. Its parameter order matches the slot order that branches 1, 2 and 4
     * read, with modifier in fourth position as those calls expect.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        modifier: Modifier?,
        fourth: Any?,
        fifth: Any?,
        firstInt: Int,
        secondInt: Int,
        type: Int,
    ) {
        this.type = type
        this.first = first
        this.second = second
        this.third = third
        this.modifier = modifier
        this.fourth = fourth
        this.fifth = fifth
        this.firstInt = firstInt
        this.secondInt = secondInt
    }

    // The trailing argument is accepted but not stored.
    constructor(
        placeholder: String?,
        text: String?,
        onTextChange: Function1<*, *>?,
        modifier: Modifier?,
        firstInt: Int,
        secondInt: Int,
        keyboardOptions: KeyboardOptions?,
        keyboardActions: KeyboardActions?,
        changed: Int,
    ) {
        // Fixed at 3, so invoke calls TextFieldListItem. Placeholder and text both land in String
        // slots, so swapping them here would swap them on screen without any cast error.
        this.type = 3
        this.first = placeholder
        this.second = text
        this.third = onTextChange
        this.modifier = modifier
        this.firstInt = firstInt
        this.secondInt = secondInt
        this.fourth = keyboardOptions
        this.fifth = keyboardActions
    }

    /**
     * Compose calls this with the composer and a changed value. changedArg is never read, and
     * every branch builds its flags from stored fields or fixed numbers, so each restart runs the
     * target again with the same captured arguments.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any {
        when (type) {
            0 -> {
                // The flags value is always updateChangedFlags(9), whatever the caller passed in
                // changedArg.
                CallTileStatsKt.CallTileStatsOverlay(
                    first as TileFrameCounter?,
                    second as MatrixRtcReceiveStats?,
                    third as MatrixRtcReceiveStats?,
                    fourth as MatrixRtcFrameEncryptionState?,
                    firstInt,
                    secondInt,
                    fifth as CallTileMediaState?,
                    modifier,
                    composerArg as GapComposer?,
                    Updater.updateChangedFlags(9),
                )
            }
            // Passes firstInt or 1, which always sets the lowest bit: firstInt 6 becomes 7, and
            // firstInt 7 stays 7. secondInt follows as the last argument.
            1 -> {
                DecodeUtils.ComposerAlertMolecule(
                    first as AvatarData?,
                    second as AnnotatedString?,
                    third as Function0<*>?,
                    modifier,
                    fourth as ComposerAlertLevel?,
                    fifth as String?,
                    composerArg as GapComposer?,
                    Updater.updateChangedFlags(firstInt or 1),
                    secondInt,
                )
            }
            // Same flag rule as branch 1. The three leading slots are cast to
            // ComposableLambdaImpl, so only such instances may be stored there for this type.
            2 -> {
                RoomPreviewOrganism(
                    first as ComposableLambdaImpl?,
                    second as ComposableLambdaImpl?,
                    third as ComposableLambdaImpl?,
                    modifier,
                    fourth as Function3<*, *, *, *>?,
                    fifth as Function3<*, *, *, *>?,
                    composerArg as GapComposer?,
                    Updater.updateChangedFlags(firstInt or 1),
                    secondInt,
                )
            }
            // Unlike most branches, both stored ints are ordinary arguments here, and the flags
            // value is the fixed updateChangedFlags(385).
            3 -> {
                SentryUUID.TextFieldListItem(
                    first as String?,
                    second as String?,
                    third as Function1<*, *>?,
                    modifier,
                    firstInt,
                    secondInt,
                    fourth as KeyboardOptions?,
                    fifth as KeyboardActions?,
                    composerArg as GapComposer?,
                    Updater.updateChangedFlags(385),
                )
            }
            // Same argument layout and flag rule as branches 1 and 2, with a click lambda first
            // and an ImageVector second.
            4 -> {
                IconKt.IconColorButton(
                    first as Function0<*>?,
                    second as ImageVector?,
                    third as String?,
                    modifier,
                    fourth as ButtonSize?,
                    fifth as IconColorButtonStyle?,
                    composerArg as GapComposer?,
                    Updater.updateChangedFlags(firstInt or 1),
                    secondInt,
                )
            }
            // The title slot is cast to String, so storing a lambda there together with type 5
            // fails with a ClassCastException.
            5 -> {
                TextKt.TopAppBar(
                    first as String?,
                    modifier,
                    second as Function2<*, *, *>?,
                    third as Function3<*, *, *, *>?,
                    fourth as WindowInsets?,
                    fifth as TopAppBarColors?,
                    composerArg as GapComposer?,
                    Updater.updateChangedFlags(firstInt or 1),
                    secondInt,
                )
            }
            else -> {
                // Every type outside 0 to 5 reaches this call, with the title slot cast to a
                // Function2. An unexpected type value therefore ends up here instead of being
                // rejected at the switch.
                TextKt.TopAppBar(
                    first as Function2<*, *, *>?,
                    modifier,
                    second as Function2<*, *, *>?,
                    third as Function3<*, *, *, *>?,
                    fourth as WindowInsets?,
                    fifth as TopAppBarColors?,
                    composerArg as GapComposer?,
                    Updater.updateChangedFlags(firstInt or 1),
                    secondInt,
                )
            }
        }
        // Whatever the target returns is ignored, and Unit is always returned.
        return Unit
    }
}
