/*
 * Stores the arguments of one composable call and replays it when invoked with a composer, so the
 * call can be passed around as a two-argument function. Each constructor fixes classId and fills
 * the number, the flag and three untyped slots. invoke then switches on classId, casts the slots
 * back to the chosen composable's parameter types and passes the stored flags with their lowest
 * bit set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.element.android.call.ui

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

import io.element.android.call.api.ElementCallController
import io.element.android.call.api.ElementCallSnapshot
import io.element.android.features.home.impl.roomlist.RoomListDeclineInviteMenu
import io.element.android.features.home.impl.roomlist.RoomListState.DeclineInviteMenu.Shown
import io.element.android.features.space.impl.root.ManageModeTopBar
import io.element.android.libraries.designsystem.components.avatar.AvatarCluster
import io.element.android.libraries.designsystem.components.avatar.AvatarData
import io.element.android.libraries.matrix.ui.messages.reply.InReplyToDetails
import io.element.android.libraries.textcomposer.ReplyToModeView

import kotlinx.collections.immutable.ImmutableList

// Replays one of several captured composable calls; classId selects which one.
class ElementCallWindowKtExternalSyntheticLambda12 : (Any?, Any?) -> Any? {
    /**
     * Only the constructors set this. Values 0 to 3 pick a branch in invoke, and any other value
     * falls through to ReplyToModeView.
     */
    val classId: Int
    val number: Int
    val flag: Boolean
    /**
     * The slot types differ by branch, so each cast in invoke only succeeds when the constructor
     * that set classId filled the slots in the matching order.
     */
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(count: Int, ignored: Int, modifier: Modifier, function: () -> Unit, function1: () -> Unit, flag: Boolean) {
        // This constructor always builds branch 2. The two callbacks fill first and second, and
        // the modifier goes to third.
        this.classId = 2
        this.number = count
        this.flag = flag
        this.first = function
        this.second = function1
        this.third = modifier
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        when (classId) {
            // number or 1 sets the lowest bit before updateChangedFlags adjusts the flags. Stored
            // flags of 6 become 7, while 7 stays 7.
            0 -> UnmountedStageWindow(first as ElementCallController, second as ElementCallSnapshot, third as CallSpotlightMemory, flag, composer as GapComposer, updateChangedFlags(number or 1))
            1 -> RoomListDeclineInviteMenu(first as Shown, flag, second as (Any?) -> Unit, third as (Any?) -> Unit, composer as GapComposer, updateChangedFlags(number or 1))
            // Here the int field carries the top bar's first argument, not the changed flags.
            2 -> ManageModeTopBar(number, flag, first as () -> Unit, second as () -> Unit, third as Modifier, composer as GapComposer, updateChangedFlags(1))
            3 -> AvatarCluster(first as ImmutableList<AvatarData>, second as Modifier, flag, third as String, composer as GapComposer, updateChangedFlags(number or 1))
            else -> ReplyToModeView(first as InReplyToDetails, flag, second as () -> Unit, third as Modifier, composer as GapComposer, updateChangedFlags(number or 1))
        }
        // Every branch ends here with Unit, which fits the function type's Any? result.
        return Unit
    }

    constructor(controller: ElementCallController, snapshot: ElementCallSnapshot, memory: CallSpotlightMemory, flag: Boolean, changedFlags: Int) {
        this.classId = 0
        this.first = controller
        this.second = snapshot
        this.third = memory
        this.flag = flag
        this.number = changedFlags
    }

    /**
     * Branch 1 and the fallback branch share this constructor, so the caller supplies classId. The
     * function always lands in second, and third holds a callback for branch 1 or a Modifier for
     * the fallback.
     */
    constructor(first: Any?, flag: Boolean, function: Function<*>, third: Any?, changedFlags: Int, classId: Int) {
        this.classId = classId
        this.first = first
        this.flag = flag
        this.second = function
        this.third = third
        this.number = changedFlags
    }

    constructor(list: ImmutableList<AvatarData>, modifier: Modifier, flag: Boolean, text: String, changedFlags: Int) {
        this.classId = 3
        this.first = list
        this.second = modifier
        this.flag = flag
        this.third = text
        this.number = changedFlags
    }
}
