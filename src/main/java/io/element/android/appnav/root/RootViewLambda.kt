/*
 * Stores the arguments of one of about thirty composable calls in four untyped slots plus an Int,
 * so that one Function2 object can run that call again when it is invoked with a composer and a
 * flags value. Each secondary constructor decides which argument goes into which slot. Some also
 * fix classId, while the others take it from the caller. invoke switches on classId, casts the
 * slots back to the types that branch's composable expects, and calls it with the given composer
 * and with flags derived from the stored changed value. The slot layout a constructor writes must
 * match the casts its branch reads, or invoke throws ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package io.element.android.appnav.root

import androidx.camera.core.Logger
import androidx.compose.runtime.GapComposer
import io.element.android.libraries.core.compose.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import io.element.android.features.home.impl.components.HomeBottomBarKt as BundleKt
import androidx.lifecycle.LifecycleOwner
import androidx.room.util.TableInfoKt
import androidx.tracing.Trace

import coil3.decode.DecodeUtils
import coil3.util.UtilsKt

import com.bumble.appyx.core.composable.ChildrenTransitionScope
import com.bumble.appyx.core.node.ParentNode


import io.element.android.call.api.ElementCallController
import io.element.android.call.ui.CallTileKt
import io.element.android.call.ui.theme.ElementCallStyle
import io.element.android.features.createroom.impl.configureroom.ConfigureRoomState
import io.element.android.features.createroom.impl.configureroom.RoomAddress
import io.element.android.features.home.impl.HomeNavigationBarItem
import io.element.android.features.home.impl.components.BannerPaddingKt
import io.element.android.features.invite.api.acceptdecline.AcceptDeclineInviteState
import io.element.android.features.invite.impl.acceptdecline.DefaultAcceptDeclineInviteView
import io.element.android.features.invite.impl.declineandblock.DeclineAndBlockState
import io.element.android.features.invite.impl.declineandblock.DeclineAndBlockViewKt
import io.element.android.features.linknewdevice.impl.screens.desktop.DesktopNoticeState
import io.element.android.features.linknewdevice.impl.screens.desktop.DesktopNoticeViewKt
import io.element.android.features.linknewdevice.impl.screens.error.ErrorScreenType
import io.element.android.features.linknewdevice.impl.screens.root.LinkNewDeviceRootState
import io.element.android.features.lockscreen.impl.settings.LockScreenSettingsState
import io.element.android.features.lockscreen.impl.settings.LockScreenSettingsViewKt
import io.element.android.features.login.impl.changeserver.ChangeServerState
import io.element.android.features.login.impl.changeserver.ChangeServerViewKt
import io.element.android.features.login.impl.screens.classic.missingkeybackup.MissingKeyBackupState
import io.element.android.features.login.impl.screens.onboarding.OnBoardingViewKt
import io.element.android.features.login.impl.screens.qrcode.intro.QrCodeIntroState
import io.element.android.features.login.impl.screens.qrcode.intro.QrCodeIntroViewKt
import io.element.android.features.login.impl.screens.qrcode.scan.QrCodeScanState
import io.element.android.features.login.impl.screens.qrcode.scan.QrCodeScanViewKt
import io.element.android.features.messages.impl.messagecomposer.ComposerEmojiPickerKt
import io.element.android.features.messages.impl.messagecomposer.MessageComposerState
import io.element.android.features.messages.impl.threads.list.ThreadsListState
import io.element.android.features.messages.impl.timeline.DefaultTimelineSampleRenderer
import io.element.android.features.messages.impl.timeline.SelectionAction
import io.element.android.features.messages.impl.timeline.TimelineRoomInfo
import io.element.android.features.messages.impl.timeline.components.CallMenuItemKt
import io.element.android.features.messages.impl.timeline.components.MessagesReactionButtonKt
import io.element.android.features.messages.impl.timeline.components.MessagesReactionsButtonContent
import io.element.android.features.messages.impl.timeline.components.customreaction.CustomReactionState
import io.element.android.features.messages.impl.timeline.components.event.TimelineItemFileViewKt
import io.element.android.features.messages.impl.timeline.model.TimelineItem.Virtual
import io.element.android.features.messages.impl.timeline.model.event.GalleryItem
import io.element.android.features.messages.impl.topbars.ThreadTopBarKt
import io.element.android.features.poll.impl.history.PollHistoryState
import io.element.android.features.preferences.impl.location.LocationSettingsState
import io.element.android.features.preferences.impl.location.LocationSettingsViewKt
import io.element.android.features.preferences.impl.messagetextsize.MessageTextSizeState
import io.element.android.features.preferences.impl.messagetextsize.MessageTextSizeViewKt
import io.element.android.libraries.emoji.impl.picker.DefaultEmojiPickerRenderer

import kotlin.Function
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.reflect.KClass

/**
 * Restart lambda shared by several composables; [classId] selects which composable is re-invoked
 * with the captured arguments.
 */
public class RootViewLambda private constructor(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val changed: Int,
    private val classId: Int,
) : Function2<Any?, Any?, Unit> {

    /**
     * Builds the selection-mode top bar case, branch 26. count is stored in the changed field
     * because branch 26 passes it back as the composable's first argument. changedFlags is
     * discarded, and branch 26 derives its flags from the constant 1 instead. The modifier goes
     * into third and deselectAll into fourth, matching what that branch reads.
     */
    constructor(
        count: Int,
        action: SelectionAction?,
        selectAll: Function0<*>?,
        deselectAll: Function0<*>?,
        modifier: Modifier?,
        changedFlags: Int,
    ) : this(first = action, second = selectAll, third = modifier, fourth = deselectAll, changed = count, classId = 26)

    /**
     * Builds the bottom-bar item case, branch 6. index takes the changed field and is passed back
     * as the first argument. changedFlags is discarded because branch 6 computes its flags from a
     * fixed constant. The modifier is stored in third and the content lambda in fourth.
     */
    constructor(
        index: Int,
        item: HomeNavigationBarItem?,
        onItemClick: Function1<*, *>?,
        modifier: Modifier?,
        content: ComposableLambdaImpl?,
        changedFlags: Int,
    ) : this(first = item, second = onItemClick, third = modifier, fourth = content, changed = index, classId = 6)

    /**
     * Puts content in fourth and keeps the three arguments in order in first, second and third.
     * Branch 1 hands those three straight to content.invoke, so their types are whatever that
     * lambda expects. id chooses the branch.
     */
    constructor(
        content: ComposableLambdaImpl?,
        firstArg: Any?,
        secondArg: Any?,
        thirdArg: Any?,
        changedFlags: Int,
        id: Int,
    ) : this(first = firstArg, second = secondArg, third = thirdArg, fourth = content, changed = changedFlags, classId = id)

    /**
     * Fixed to branch 9, which reads view, state, onDetails and onBlockUser back from first to
     * fourth in the same order. That branch calls Render on the view, so no slot is reordered and
     * no Modifier is stored.
     */
    constructor(
        view: DefaultAcceptDeclineInviteView?,
        state: AcceptDeclineInviteState?,
        onDetails: Function1<*, *>?,
        onBlockUser: Function1<*, *>?,
        changedFlags: Int,
    ) : this(first = view, second = state, third = onDetails, fourth = onBlockUser, changed = changedFlags, classId = 9)

    /**
     * Stores the modifier in third and otherAction in fourth, the layout most branches read. For
     * example, branch 10 takes a DeclineAndBlockState from first, onBackClick from second, the
     * Modifier from third and onDone from fourth. The caller's id must name a branch whose casts
     * fit the argument types.
     */
    constructor(
        state: Any?,
        action: Any?,
        otherAction: Any?,
        modifier: Modifier?,
        changedFlags: Int,
        id: Int,
    ) : this(first = state, second = action, third = modifier, fourth = otherAction, changed = changedFlags, classId = id)

    /**
     * Keeps the arguments in call order: subject in first, firstArg and secondArg in second and
     * third, and content in fourth. Branch 3 reads this layout, casting the slots to a
     * ChildrenTransitionScope, a ParentNode, a KClass and a ComposableLambdaImpl.
     */
    constructor(
        subject: Any?,
        firstArg: Any?,
        secondArg: Any?,
        content: Function<*>?,
        changedFlags: Int,
        id: Int,
    ) : this(first = subject, second = firstArg, third = secondArg, fourth = content, changed = changedFlags, classId = id)

    // The extra flag only distinguishes this overload: the second and third arguments are stored swapped.
    constructor(
        subject: Any?,
        firstArg: Any?,
        secondArg: Any?,
        content: Function<*>?,
        changedFlags: Int,
        id: Int,
        swapped: Boolean,
    ) : this(first = subject, second = secondArg, third = firstArg, fourth = content, changed = changedFlags, classId = id)

    /**
     * Moves callback into second and otherArg into fourth. A call shaped (state, extra, callback,
     * modifier) therefore ends up in the common layout: state first, callback second, modifier
     * third. For branch 28, for instance, otherArg must be the Function0 that branch reads from
     * fourth.
     */
    constructor(
        state: Any?,
        otherArg: Any?,
        callback: Function0<*>?,
        modifier: Modifier?,
        changedFlags: Int,
        id: Int,
    ) : this(first = state, second = callback, third = modifier, fourth = otherArg, changed = changedFlags, classId = id)

    /**
     * Fixed to branch 22. onLongClick is stored in first and onClick in second. Branch 22 reads
     * them back from the same slots and passes onClick before onLongClick, so the swap cancels out
     * and the composable receives them in the constructor's order.
     */
    constructor(
        onClick: Function0<*>?,
        onLongClick: Function0<*>?,
        content: MessagesReactionsButtonContent?,
        modifier: Modifier?,
        changedFlags: Int,
    ) : this(first = onLongClick, second = onClick, third = modifier, fourth = content, changed = changedFlags, classId = 22)

    /**
     * composer must be a GapComposer and changed an Int. Every branch casts both, and a wrong type
     * throws ClassCastException before the composable runs. The incoming changed value is only
     * type-checked; the flags passed on come from the stored changed field.
     */
    override fun invoke(composer: Any?, changed: Any?)
		 {
        // Each branch casts the four slots to its callee's parameter types and makes exactly one
        // call. Most pass Updater.updateChangedFlags(this.changed or 1), which sets the low bit
        // before the update. A stored changed of 0 gives an input of 1, and a stored 6 gives 7.
        when (classId) {
            // first is cast to RootState, second to Function0, third to Modifier and fourth to
            // ComposableLambdaImpl, and they are passed in slot order.
            0 -> {
                val state = this.first as RootState
                val onOpenBugReport = this.second as Function0<*>
                val modifier = this.third as Modifier
                val children = this.fourth as ComposableLambdaImpl
                val `$composer` = composer as GapComposer
                (changed as Int).javaClass

                Trace.RootView(state, onOpenBugReport, modifier, children, `$composer`, Updater.updateChangedFlags(this.changed or 1))
                return 
            }
            1 -> {
                val content = this.fourth as ComposableLambdaImpl
                val `$composer` = composer as GapComposer
                (changed as Int).javaClass

                // Here the low bit is set after updateChangedFlags rather than before it, so the
                // flags handed to content always have bit 0 set, whatever the update returns.
                val `$dirty` = Updater.updateChangedFlags(this.changed) or 1
                content.invoke(this.first, this.second, this.third, `$composer`, `$dirty`)
                return 
            }
            // first must hold a Boolean, since it is cast to one. second is passed without a cast,
            // followed by the LifecycleOwner from third and the Function1 from fourth.
            2 -> {
                val lifecycleOwner = this.third as LifecycleOwner
                val originalLambda = this.fourth as Function1<*, *>
                val `$composer` = composer as GapComposer
                (changed as Int).javaClass

                LifecycleStartEffect(
                    this.first as Boolean, 
                    this.second, 
                    lifecycleOwner, 
                    originalLambda, 
                    `$composer`, 
                    Updater.updateChangedFlags(this.changed or 1)
                )
                return 
            }
            // Calls _children on the scope stored in first, passing the ParentNode, the KClass and
            // the content lambda from the other slots in order.
            3 -> {
                val `$composer` = composer as GapComposer
                (changed as Int).javaClass

                (this.first as ChildrenTransitionScope)._children(
                    this.second as ParentNode,
                    this.third as KClass<*>,
                    this.fourth as ComposableLambdaImpl,
                    `$composer`,
                    Updater.updateChangedFlags(this.changed or 1),
                )
                return 
            }
            // The callee takes the Modifier from third before the ElementCallStyle from second, so
            // those two slots are passed in swapped order.
            4 -> {
                val modifier = this.third as Modifier
                val style = this.second as ElementCallStyle
                val content = this.fourth as ComposableLambdaImpl
                val `$composer` = composer as GapComposer
                (changed as Int).javaClass

                CallTileKt.ElementCallOverlay(
                    this.first as ElementCallController, 
                    modifier, 
                    style, 
                    content, 
                    `$composer`, 
                    Updater.updateChangedFlags(this.changed or 1)
                )
                return 
            }
            // first must be a ConfigureRoomState. The Function1 from fourth is passed before the
            // Modifier from third.
            5 -> {
                val modifier = this.third as Modifier
                val onEvent = this.fourth as Function1<*, *>
                val `$composer` = composer as GapComposer
                (changed as Int).javaClass

                RoomAddress.ConfigureRoomView(
                    this.first as ConfigureRoomState, 
                    this.second as Function0<*>, 
                    onEvent, 
                    modifier, 
                    `$composer`, 
                    Updater.updateChangedFlags(this.changed or 1)
                )
                return 
            }
            // In this branch, changed holds the item index set by the index constructor. It is
            // passed as the first argument and so is not used as flags.
            6 -> {
                val `$composer` = composer as GapComposer
                (changed as Int).javaClass
                
                // The flags come from this constant, not from the stored field, so every call
                // through this branch passes the same value whatever flags the caller supplied.
                val sourceFlags = 24577
                val newFlags = Updater.updateChangedFlags(sourceFlags)
                BundleKt.HomeBottomBar(
                    this.changed, 
                    this.first as HomeNavigationBarItem, 
                    this.second as Function1<*, *>, 
                    this.third as Modifier, 
                    this.fourth as ComposableLambdaImpl,
                    `$composer`, 
                    newFlags
                )
                return
            }
            // first and second must both be Strings. The Modifier from third and the content
            // lambda from fourth follow them.
            7 -> {
                val snackbarMessage = this.second as String
                val modifier = this.third as Modifier
                val content = this.fourth as ComposableLambdaImpl
                val `$composer` = composer as GapComposer
                (changed as Int).javaClass

                BannerPaddingKt.EmptyScaffold(this.first as String, snackbarMessage, modifier, content, `$composer`, Updater.updateChangedFlags(this.changed or 1))
                return 
            }
            // Shares the AcceptDeclineInviteState type with branch 9 but reads the state from
            // first. It takes a Modifier from third and passes it after onBlockUser from fourth.
            8 -> {
                val state = this.first as AcceptDeclineInviteState
                val onDetails = this.second as Function1<*, *>
                val onBlockUser = this.fourth as Function1<*, *>
                val modifier = this.third as Modifier
                val `$composer` = composer as GapComposer
                (changed as Int).javaClass

                UtilsKt.AcceptDeclineInviteView(state, onDetails, onBlockUser, modifier, `$composer`, Updater.updateChangedFlags(this.changed or 1))
                return 
            }
            // There is no Modifier here. The view object in first receives the Render call, and
            // the other three slots are its arguments in order.
            9 -> {
                val state = this.second as AcceptDeclineInviteState
                val onDetails = this.third as Function1<*, *>
                val onBlockUser = this.fourth as Function1<*, *>
                val `$composer` = composer as GapComposer
                (changed as Int).javaClass

                (this.first as DefaultAcceptDeclineInviteView).Render(state, onDetails, onBlockUser, `$composer`, Updater.updateChangedFlags(this.changed or 1))
                return 
            }
            10 -> {
                val state = this.first as DeclineAndBlockState
                val onBackClick = this.second as Function0<*>
                val modifier = this.third as Modifier
                val onDone = this.fourth as Function0<*>
                val `$composer` = composer as GapComposer
                (changed as Int).javaClass

                // The call order is state, onBackClick, onDone from fourth, then the Modifier from
                // third.
                DeclineAndBlockViewKt.DeclineAndBlockView(
                    state, onBackClick, onDone, modifier,
                    `$composer`,
                    Updater.updateChangedFlags(this.changed or 1)
                )
                return 
            }
            // The Function0 from fourth goes third in the call and the Modifier goes last.
            11 -> {
                val onOpenDownload = this.fourth as Function0<*>
                val modifier = this.third as Modifier
                val `$composer` = composer as GapComposer
                (changed as Int).javaClass

                DesktopNoticeViewKt.DesktopNoticeView(this.first as DesktopNoticeState, this.second as Function0<*>, onOpenDownload, modifier, `$composer`, Updater.updateChangedFlags(this.changed or 1))
                return 
            }
            // first must be an ErrorScreenType. The callbacks from second and fourth come before
            // the Modifier from third.
            12 -> {
                val onRetry = this.second as Function0<*>
                val modifier = this.third as Modifier
                val onCancel = this.fourth as Function0<*>
                val `$composer` = composer as GapComposer
                (changed as Int).javaClass

                DecodeUtils.ErrorView(this.first as ErrorScreenType, onRetry, onCancel, modifier, `$composer`, Updater.updateChangedFlags(this.changed or 1))
                return 
            }
            // The Function1 from fourth is passed third and the Modifier from third is passed
            // last.
            13 -> {
                val state = this.first as LinkNewDeviceRootState
                val onBackClick = this.second as Function0<*>
                val onDeviceSelected = this.fourth as Function1<*, *>
                val modifier = this.third as Modifier
                val `$composer` = composer as GapComposer
                (changed as Int).javaClass

                Trace.LinkNewDeviceRootView(
                    state, onBackClick, onDeviceSelected, modifier,
                    `$composer`,
                    Updater.updateChangedFlags(this.changed or 1)
                )
                return 
            }
            // third holds the Modifier and fourth a Function0. The call
            // passes fourth before third.
            14 -> {
                val state = this.first as LockScreenSettingsState
                val onBackClick = this.second as Function0<*>
                val onChangePinClick = this.fourth as Function0<*>
                val modifier = this.third as Modifier
                val `$composer` = composer as GapComposer
                (changed as Int).javaClass

                LockScreenSettingsViewKt.LockScreenSettingsView(state, onBackClick, onChangePinClick, modifier, `$composer`, Updater.updateChangedFlags(this.changed or 1))
                return 
            }
            // Same slot pattern as branch 14, with a ChangeServerState in first and the Modifier
            // passed last.
            15 -> {
                val state = this.first as ChangeServerState
                val onBackClick = this.second as Function0<*>
                val onSuccess = this.fourth as Function0<*>
                val modifier = this.third as Modifier
                val `$composer` = composer as GapComposer
                (changed as Int).javaClass

                ChangeServerViewKt.ChangeServerView(state, onBackClick, onSuccess, modifier, `$composer`, Updater.updateChangedFlags(this.changed or 1))
                return 
            }
            // first must be a MissingKeyBackupState. onSkip is read from fourth and passed before
            // the Modifier from third.
            16 -> {
                val state = this.first as MissingKeyBackupState
                val onBackClick = this.second as Function0<*>
                val onSkip = this.fourth as Function0<*>
                val `$composer` = composer as GapComposer
                (changed as Int).javaClass

                Logger.MissingKeyBackupView(
                    state, 
                    onBackClick, 
                    onSkip, 
                    this.third as Modifier, 
                    `$composer`, 
                    Updater.updateChangedFlags(this.changed or 1)
                )
                return 
            }
            // The callee's first argument comes from fourth and its second from first. The
            // Function0 from second and the Modifier from third follow them.
            17 -> {
                val footer = this.first as ComposableLambdaImpl
                val content = this.fourth as ComposableLambdaImpl
                val modifier = this.third as Modifier
                val `$composer` = composer as GapComposer
                (changed as Int).javaClass

                OnBoardingViewKt.AddOtherAccountScaffold(
                    content, 
                    footer, 
                    this.second as Function0<*>, 
                    modifier, 
                    `$composer`, 
                    Updater.updateChangedFlags(this.changed or 1)
                )
                return 
            }
            // first is the QrCodeIntroState, second and
            // fourth are callbacks passed in that order, and third is the Modifier, passed last.
            18 -> {
                val modifier = this.third as Modifier
                val onBackClick = this.second as Function0<*>
                val onContinue = this.fourth as Function0<*>
                val state = this.first as QrCodeIntroState
                val `$composer` = composer as GapComposer
                (changed as Int).javaClass

                QrCodeIntroViewKt.QrCodeIntroView(state, onBackClick, onContinue, modifier, `$composer`, Updater.updateChangedFlags(this.changed or 1))
                return 
            }
            // onDone here is a Function1 read from fourth, and it is passed before the Modifier.
            19 -> {
                val state = this.first as QrCodeScanState
                val onBackClick = this.second as Function0<*>
                val modifier = this.third as Modifier
                val onDone = this.fourth as Function1<*, *>
                val `$composer` = composer as GapComposer
                (changed as Int).javaClass

                QrCodeScanViewKt.QrCodeScanView(state, onBackClick, onDone, modifier, `$composer`, Updater.updateChangedFlags(this.changed or 1))
                return 
            }
            // first must be a MessageComposerState. onSendAttachment from fourth comes before the
            // Modifier from third.
            20 -> {
                val state = this.first as MessageComposerState
                val onDismiss = this.second as Function0<*>
                val onSendAttachment = this.fourth as Function0<*>
                val modifier = this.third as Modifier
                val `$composer` = composer as GapComposer
                (changed as Int).javaClass

                ComposerEmojiPickerKt.AttachmentsBottomSheet(state, onDismiss, onSendAttachment, modifier, `$composer`, Updater.updateChangedFlags(this.changed or 1))
                return 
            }
            // fourth holds a Function1 and is passed before the Function0 from second.
            21 -> {
                val onOpenThread = this.fourth as Function1<*, *>
                val onBackClick = this.second as Function0<*>
                val modifier = this.third as Modifier
                val `$composer` = composer as GapComposer
                (changed as Int).javaClass

                Logger.ThreadsListView(
                    this.first as ThreadsListState,
                    onOpenThread,
                    onBackClick,
                    modifier,
                    `$composer`,
                    Updater.updateChangedFlags(this.changed or 1)
                )
                return 
            }
            // fourth holds the button content and third the Modifier, passed in that order after
            // the two click callbacks.
            22 -> {
                val onClick = this.second as Function0<*>
                val onLongClick = this.first as Function0<*>
                val content = this.fourth as MessagesReactionsButtonContent
                val `$composer` = composer as GapComposer
                (changed as Int).javaClass

                MessagesReactionButtonKt.MessagesReactionButton(
                    onClick, 
                    onLongClick, 
                    content, 
                    this.third as Modifier, 
                    `$composer`, 
                    Updater.updateChangedFlags(this.changed or 1)
                )
                return 
            }
            // first must be a Virtual timeline item and second a TimelineRoomInfo. The Function1
            // from fourth and the Modifier from third follow.
            23 -> {
                val roomInfo = this.second as TimelineRoomInfo
                val onVisible = this.fourth as Function1<*, *>
                val modifier = this.third as Modifier
                val `$composer` = composer as GapComposer
                (changed as Int).javaClass

                CallMenuItemKt.TimelineItemVirtualRow(this.first as Virtual, roomInfo, onVisible, modifier, `$composer`, Updater.updateChangedFlags(this.changed or 1))
                return 
            }
            // second holds a two-argument function and fourth the emoji picker renderer. The
            // Modifier from third is passed last.
            24 -> {
                val modifier = this.third as Modifier
                val onSelectEmoji = this.second as Function2<*, *, *>
                val renderer = this.fourth as DefaultEmojiPickerRenderer
                val `$composer` = composer as GapComposer
                (changed as Int).javaClass

                TableInfoKt.CustomReactionBottomSheet(
                    this.first as CustomReactionState, 
                    onSelectEmoji, 
                    renderer, 
                    modifier, 
                    `$composer`, 
                    Updater.updateChangedFlags(this.changed or 1)
                )
                return 
            }
            // Unlike most branches, third holds a GalleryItem rather than a Modifier. The incoming
            // changed value is checked with toInt, which has the same effect as the other
            // branches' casts.
            25 -> {
                val caption = this.first as String
                val item = this.third as GalleryItem
                val onClick = this.second as Function0<*>
                val onLongClick = this.fourth as Function0<*>
                val `$composer` = composer as GapComposer
                (changed as Int).toInt()

                TimelineItemFileViewKt.SingleItemLayout__MWkRNA(caption, item, onClick, onLongClick, `$composer`, Updater.updateChangedFlags(this.changed or 1))
                return 
            }
            // changed holds the count from the count constructor and is passed as the first
            // argument. The flags are derived from the constant 1, so a stored count of 3 reaches
            // the composable as count 3 with flags updateChangedFlags(1).
            26 -> {
                val selectAll = this.second as Function0<*>
                val deselectAll = this.fourth as Function0<*>
                val modifier = this.third as Modifier
                val `$composer` = composer as GapComposer
                (changed as Int).javaClass

                ThreadTopBarKt.SelectionModeTopBar(
                    this.changed,
                    this.first as SelectionAction,
                    selectAll,
                    deselectAll,
                    modifier,
                    `$composer`,
                    Updater.updateChangedFlags(1),
                )
                return 
            }
            // The Function1 from fourth is passed before the Function0 from second, and the
            // Modifier from third comes last.
            27 -> {
                val onBackClick = this.second as Function0<*>
                val onEditPoll = this.fourth as Function1<*, *>
                val modifier = this.third as Modifier
                val `$composer` = composer as GapComposer
                (changed as Int).javaClass

                Trace.PollHistoryView(this.first as PollHistoryState, onEditPoll, onBackClick, modifier, `$composer`, Updater.updateChangedFlags(this.changed or 1))
                return 
            }
            // fourth holds a Function0. The Modifier from third is passed
            // last.
            28 -> {
                val state = this.first as LocationSettingsState
                val onBackClick = this.second as Function0<*>
                val onOpenSystemSettings = this.fourth as Function0<*>
                val `$composer` = composer as GapComposer
                (changed as Int).javaClass

                LocationSettingsViewKt.LocationSettingsView(
                    state, 
                    onBackClick, 
                    onOpenSystemSettings, 
                    this.third as Modifier, 
                    `$composer`, 
                    Updater.updateChangedFlags(this.changed or 1)
                )
                return 
            }
            else -> {
                // Every classId outside 0 to 28 lands here. An unexpected id is therefore run as
                // this screen and throws ClassCastException unless the slots hold a
                // MessageTextSizeState, a Function0, a Modifier and a
                // DefaultTimelineSampleRenderer.
                val state = this.first as MessageTextSizeState
                val renderer = this.fourth as DefaultTimelineSampleRenderer
                val onBackClick = this.second as Function0<*>
                val `$composer` = composer as GapComposer
                (changed as Int).javaClass

                MessageTextSizeViewKt.MessageTextSizeView(state, renderer, onBackClick, this.third as Modifier, `$composer`, Updater.updateChangedFlags(this.changed or 1))
                return 
            }
        }
    }
}
