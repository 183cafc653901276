/*
 * Wraps a single Modifier in a Function2 that, when called with a composer, renders one of
 * seventeen composables that take only a modifier, chosen by classId. The composer is cast once
 * before the when, so a wrong composer argument fails for every id. changedArg is never read. Each
 * branch computes its changed flags from a fixed constant through Updater.updateChangedFlags,
 * passes modifier and composer on, and returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.element.android.features.joinroom.impl

import androidx.compose.runtime.GapComposer
import androidx.compose.ui.Modifier
import androidx.core.net.LoadingButtonAtom
import androidx.room.util.KnockRequestsEmptyList
import androidx.tracing.Trace
import coil3.decode.DecodeUtils
import coil3.util.CantSendMessageBanner
import io.element.android.features.ftue.impl.notifications.NotificationsOptInHeader
import io.element.android.features.home.impl.components.RoomSummaryPlaceholderRow
import io.element.android.features.leaveroom.impl.LeaveRoomProgressDialog
import io.element.android.features.messages.impl.messagecomposer.DisabledComposerView
import io.element.android.features.messages.impl.timeline.components.event.TimelineItemLegacyCallInviteView
import io.element.android.features.networkmonitor.api.ui.ConnectivityIndicator
import io.element.android.features.roomdirectory.impl.root.LoadMoreIndicator
import io.element.android.libraries.designsystem.theme.components.BottomSheetDragHandle
import io.element.android.libraries.designsystem.theme.components.HorizontalFloatingToolbarSeparator
import io.element.android.libraries.core.compose.Updater

/**
 * classId is fixed at construction. Ids 0 to 15 each have their own branch, and any other value
 * reaches HorizontalFloatingToolbarSeparator.
 */
class JoinRoomViewLambda38(private val modifier: Modifier, i: Int, private val classId: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as GapComposer
        // No branch remembers any state, so calling the same instance again repeats the same call
        // with the same modifier.
        return when (classId) {
            0 -> {
                val changedFlags = Updater.updateChangedFlags(1)
                IsKnockedLoadedContent(modifier, composer, changedFlags)
                Unit
            }
            1 -> {
                // Ids 1, 7, 11 and 12 pass 7 to Updater.updateChangedFlags while every other
                // branch passes 1, so keep each constant with its target when adding or reordering
                // branches.
                val changedFlags = Updater.updateChangedFlags(7)
                NotificationsOptInHeader(modifier, composer, changedFlags)
                Unit
            }
            2 -> {
                val changedFlags = Updater.updateChangedFlags(1)
                RoomSummaryPlaceholderRow(modifier, composer, changedFlags)
                Unit
            }
            3 -> {
                val changedFlags = Updater.updateChangedFlags(1)
                UnknownRoomContent(modifier, composer, changedFlags)
                Unit
            }
            4 -> {
                val changedFlags = Updater.updateChangedFlags(1)
                KnockRequestsEmptyList(modifier, composer, changedFlags)
                Unit
            }
            5 -> {
                val changedFlags = Updater.updateChangedFlags(1)
                LeaveRoomProgressDialog(modifier, composer, changedFlags)
                Unit
            }
            6 -> {
                val changedFlags = Updater.updateChangedFlags(1)
                CantSendMessageBanner(modifier, composer, changedFlags)
                Unit
            }
            7 -> {
                val changedFlags = Updater.updateChangedFlags(7)
                DisabledComposerView(modifier, composer, changedFlags)
                Unit
            }
            8 -> {
                val changedFlags = Updater.updateChangedFlags(1)
                Trace.PinnedMessagesListEmpty(modifier, composer, changedFlags)
                Unit
            }
            9 -> {
                val changedFlags = Updater.updateChangedFlags(1)
                TimelineItemLegacyCallInviteView(modifier, composer, changedFlags)
                Unit
            }
            10 -> {
                val changedFlags = Updater.updateChangedFlags(1)
                DecodeUtils.TimelineItemReadMarkerView(modifier, composer, changedFlags)
                Unit
            }
            11 -> {
                val changedFlags = Updater.updateChangedFlags(7)
                ConnectivityIndicator(modifier, composer, changedFlags)
                Unit
            }
            12 -> {
                val changedFlags = Updater.updateChangedFlags(7)
                LoadMoreIndicator(modifier, composer, changedFlags)
                Unit
            }
            13 -> {
                val changedFlags = Updater.updateChangedFlags(1)
                Trace.BetaLabel(modifier, composer, changedFlags)
                Unit
            }
            14 -> {
                val changedFlags = Updater.updateChangedFlags(1)
                LoadingButtonAtom(modifier, composer, changedFlags)
                Unit
            }
            15 -> {
                val changedFlags = Updater.updateChangedFlags(1)
                BottomSheetDragHandle(modifier, composer, changedFlags)
                Unit
            }
            else -> {
                // Reached for id 16 and for any negative or larger id. This branch has no cast of
                // its own, so an unexpected classId still renders this separator rather than
                // throwing.
                val changedFlags = Updater.updateChangedFlags(1)
                HorizontalFloatingToolbarSeparator(modifier, composer, changedFlags)
                Unit
            }
        }
    }
}
