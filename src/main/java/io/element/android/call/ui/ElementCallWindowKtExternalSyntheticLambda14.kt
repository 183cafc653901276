/*
 * Captures the arguments of one of eleven composable calls and replays that call when invoked with
 * a composer. Constructors set classId and fill four untyped slots, a Boolean and the changed
 * flags. invoke switches on classId, casts the slots to the selected composable's parameter types
 * and passes the flags, with their lowest bit set, through updateChangedFlags. Several
 * constructors take classId from the caller and differ only in which slot each argument lands in,
 * so the caller's classId must match that slot order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package io.element.android.call.ui

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp

import coil3.util.MessagesMenuActions

import io.element.android.call.api.ElementCallController
import io.element.android.features.home.impl.components.NameAndTimestampRow
import io.element.android.features.home.impl.components.RoomListMenuItems
import io.element.android.features.home.impl.roomlist.RoomListContextMenu
import io.element.android.features.home.impl.roomlist.RoomListState.ContextMenu.Shown
import io.element.android.features.home.impl.spacefilters.SpaceFiltersState
import io.element.android.features.location.api.Location
import io.element.android.features.roomcall.api.RoomCallState
import io.element.android.features.location.impl.common.LoadableMapContent
import io.element.android.features.securebackup.impl.setup.views.RecoveryKeyFormContent
import io.element.android.features.securebackup.impl.setup.views.RecoveryKeyViewState
import io.element.android.libraries.designsystem.components.PinVariant
import io.element.android.libraries.designsystem.components.avatar.AvatarData
import io.element.android.libraries.designsystem.components.avatar.UserAvatar
import io.element.android.libraries.designsystem.components.button.MainActionButton
import io.element.android.libraries.designsystem.components.button.SuperButton
import io.element.android.libraries.matrix.api.user.DisplayedStatus
import io.element.android.libraries.mediaviewer.api.local.LocalMedia
import io.element.android.libraries.mediaviewer.impl.local.LocalMediaViewState
import io.element.android.libraries.mediaviewer.impl.local.image.MediaImageView

// Replays one of several captured composable calls; classId selects which one.
class ElementCallWindowKtExternalSyntheticLambda14 : (Any?, Any?) -> Any? {
    /**
     * Values 0 and 2 to 10 pick a branch. Any other value falls through to MediaImageView.
     */
    val classId: Int
    /**
     * first to fourth are typed per branch. A slot that does not hold what its branch expects
     * fails its cast when invoke runs, not when the object is built.
     */
    val first: Any?
    val second: Any?
    val flag: Boolean
    /**
     * flag is the only typed argument, but its position in each call differs. It is second for
     * RoomListContextMenu and last for MainActionButton.
     */
    val third: Any?
    val fourth: Any?
    val changedFlags: Int

    /**
     * Always builds branch 10, SuperButton. The shape goes in third and the composable content
     * lambda in fourth.
     */
    constructor(function: () -> Unit, modifier: Modifier, shape: Shape, flag: Boolean, composableLambda: ComposableLambdaImpl, changedFlags: Int) {
        this.classId = 10
        this.first = function
        this.second = modifier
        this.third = shape
        this.flag = flag
        this.fourth = composableLambda
        this.changedFlags = changedFlags
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        when (classId) {
            // With stored flags of 4, changedFlags or 1 gives 5, while an odd value such as 5
            // passes unchanged.
            0 -> MaximizedCall(first as MutableTransitionState<Boolean>, second as ElementCallController, third as CallScreenWindowNavigator, fourth as CallSpotlightMemory, flag, composer as GapComposer, updateChangedFlags(changedFlags or 1))
            2 -> RoomListMenuItems(first as RowScope, second as () -> Unit, third as (Any?) -> Unit, flag, fourth as SpaceFiltersState, composer as GapComposer, updateChangedFlags(changedFlags or 1))
            3 -> NameAndTimestampRow(first as String, second as String, flag, third as DisplayedStatus, fourth as Modifier, composer as GapComposer, updateChangedFlags(changedFlags or 1))
            4 -> RoomListContextMenu(first as Shown, flag, second as (Any?) -> Unit, third as (Any?) -> Unit, fourth as (Any?) -> Unit, composer as GapComposer, updateChangedFlags(changedFlags or 1))
            5 -> LoadableMapContent(first as BoxWithConstraintsScope, second as Location, third as PinVariant, fourth as String, flag, composer as GapComposer, updateChangedFlags(changedFlags or 1))
            6 -> MessagesMenuActions(first as RowScope, flag, second as RoomCallState, third as (Any?) -> Unit, fourth as () -> Unit, composer as GapComposer, updateChangedFlags(changedFlags or 1))
            7 -> RecoveryKeyFormContent(first as RecoveryKeyViewState, second as (Any?) -> Unit, third as (Any?) -> Unit, fourth as () -> Unit, flag, composer as GapComposer, updateChangedFlags(changedFlags or 1))
            8 -> UserAvatar(first as AvatarData, second as Modifier, third as String, fourth as Dp, flag, composer as GapComposer, updateChangedFlags(changedFlags or 1))
            // MainActionButton takes the flags and composer first, so the slots are passed out of
            // order: fourth as the Modifier, second as the ImageVector, first as the String and
            // third as the callback.
            9 -> MainActionButton(updateChangedFlags(changedFlags or 1), composer as GapComposer, fourth as Modifier, second as ImageVector, first as String, third as () -> Unit, flag)
            10 -> SuperButton(first as () -> Unit, second as Modifier, third as Shape, flag, fourth as ComposableLambdaImpl, composer as GapComposer, updateChangedFlags(changedFlags or 1))
            else -> MediaImageView(first as LocalMediaViewState, second as LocalMedia, flag, third as () -> Unit, fourth as Modifier, composer as GapComposer, updateChangedFlags(changedFlags or 1))
        }
        return Unit
    }

    /**
     * The general form, for callers that fill every slot directly. Unlike the other constructors
     * it takes changedFlags and classId first.
     */
    constructor(changedFlags: Int, classId: Int, first: Any?, second: Any?, third: Any?, fourth: Any?, flag: Boolean) {
        this.classId = classId
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.flag = flag
        this.changedFlags = changedFlags
    }

    /**
     * Fixes classId 2, with the RowScope first and the SpaceFiltersState fourth, as
     * RoomListMenuItems reads them.
     */
    constructor(scope: RowScope, function: () -> Unit, function1: (Any?) -> Unit, flag: Boolean, spaceFiltersState: SpaceFiltersState, changedFlags: Int) {
        this.classId = 2
        this.first = scope
        this.second = function
        this.third = function1
        this.flag = flag
        this.fourth = spaceFiltersState
        this.changedFlags = changedFlags
    }

    /**
     * Takes classId from the caller. third must be a one-argument function and fourth any
     * function, which fits the slot types read by branches 4, 6 and 7.
     */
    constructor(first: Any?, flag: Boolean, second: Any?, function: Function1<*, *>, function1: Function<*>, changedFlags: Int, classId: Int) {
        this.classId = classId
        this.first = first
        this.flag = flag
        this.second = second
        this.third = function
        this.fourth = function1
        this.changedFlags = changedFlags
    }

    /**
     * Puts the modifier in fourth, the slot that branches 3 and 9 and the fallback read as a
     * Modifier. The caller's classId picks among them.
     */
    constructor(changedFlags: Int, classId: Int, modifier: Modifier, first: Any?, second: Any?, third: Any?, flag: Boolean) {
        this.classId = classId
        this.first = first
        this.second = second
        this.flag = flag
        this.third = third
        this.fourth = modifier
        this.changedFlags = changedFlags
    }
}
