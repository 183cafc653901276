package io.element.android.call.ui

import androidx.compose.foundation.lazy.LazyListInterval
import androidx.compose.foundation.lazy.LazyListItemProviderImpl
import androidx.compose.foundation.lazy.grid.LazyGridInterval
import androidx.compose.foundation.lazy.grid.LazyGridItemProviderImpl
import androidx.compose.foundation.lazy.grid.LazyGridItemScopeImpl
import androidx.compose.foundation.pager.PagerIntervalContent
import androidx.compose.foundation.pager.PagerLazyLayoutItemProvider
import androidx.compose.foundation.pager.PagerScopeImpl
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import coil3.decode.ImageSource
import com.bumble.appyx.core.composable.ChildRendererImpl
import io.element.android.features.announcement.impl.AnnouncementState
import io.element.android.features.invitepeople.impl.DefaultInvitePeopleState
import io.element.android.features.invitepeople.impl.InvitePeopleViewKt
import io.element.android.features.preferences.impl.developer.appsettings.AppDeveloperSettingsPageKt
import io.element.android.features.preferences.impl.developer.appsettings.AppDeveloperSettingsState
import io.element.android.features.securebackup.impl.setup.views.RecoveryKeyViewState
import io.element.android.libraries.htmlrenderer.api.CodeBlockNode
import io.element.android.libraries.troubleshoot.impl.TroubleshootNotificationsState
import io.element.android.libraries.troubleshoot.impl.TroubleshootTestSuiteKt
import io.element.android.services.analytics.impl.DefaultScreenTracker
import okio.Options

// Shared composable lambda; kind selects the body, indexOrFlags is an item index or changed flags.
class CallTileLambda2 private constructor(
    private val kind: Int,
    private val target: Any?,
    private val indexOrFlags: Int,
) : Function2<Any?, Any?, Unit> {

    constructor(node: CodeBlockNode, changed: Int) : this(10, node, changed)

    constructor(state: AnnouncementState, changed: Int) : this(5, state, changed)

    constructor(state: DefaultInvitePeopleState, changed: Int) : this(7, state, changed)

    /**
     * kind sits in the middle of this parameter list, unlike the private constructor's order.
     */
    constructor(indexOrFlags: Int, kind: Int, target: Any?) : this(kind, target, indexOrFlags)

    /**
     * The screen value goes into indexOrFlags and changed is dropped; kind 12 reads it back as the
     * screen.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(tracker: DefaultScreenTracker, screen: Int, changed: Int) : this(12, tracker, screen)

    constructor(error: Throwable, changed: Int) : this(6, error, changed)

    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val media = target as CallTileMediaState
                val composer = p1 as GapComposer
                CallTileKt.MediaIndicator(media, composer, Updater.updateChangedFlags(indexOrFlags or 1))
            }
            1 -> {
                val provider = target as LazyListItemProviderImpl
                val composer = p1 as GapComposer
                val intValue = p2 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    // intervals.get finds the interval that holds the global index. For example,
                    // index 7 in an interval starting at 5 gives localIndex 2.
                    val interval = provider.intervalContent.intervals.get(indexOrFlags)
                    val localIndex = indexOrFlags - interval.startIndex
                    (interval.value as LazyListInterval).item.invoke(
                        provider.itemScope,
                        localIndex,
                        composer,
                        0,
                    )
                } else {
                    // Taken only when shouldExecute declines, so the item at this index is left as
                    // it was.
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                val provider = target as LazyGridItemProviderImpl
                val composer = p1 as GapComposer
                val intValue = p2 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    val interval = provider.intervalContent.intervals.get(indexOrFlags)
                    val localIndex = indexOrFlags - interval.startIndex
                    val item = (interval.value as LazyGridInterval).item
                    // Grid items are called with 6 and the shared LazyGridItemScopeImpl, where
                    // list and pager items pass 0.
                    item.invoke(LazyGridItemScopeImpl, localIndex, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                val provider = target as PagerLazyLayoutItemProvider
                val composer = p1 as GapComposer
                val intValue = p2 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    val interval = provider.intervalContent.intervals.get(indexOrFlags)
                    val localIndex = indexOrFlags - interval.startIndex
                    val pagerScopeItem = (interval.value as PagerIntervalContent).item
                    // Pager items use the shared PagerScopeImpl rather than a scope from the
                    // provider.
                    pagerScopeItem.invoke(PagerScopeImpl, localIndex, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                val renderer = target as ChildRendererImpl
                val composer = p1 as GapComposer
                // Only this kind calls the renderer itself rather than a named composable.
                renderer.invoke(Updater.updateChangedFlags(indexOrFlags or 1), composer)
            }
            5 -> {
                val state = target as AnnouncementState
                val composer = p1 as GapComposer
                ImageSource.Metadata.FullscreenAnnouncementView(
                    state,
                    composer,
                    Updater.updateChangedFlags(indexOrFlags or 1),
                )
            }
            6 -> {
                val error = target as Throwable
                val composer = p1 as GapComposer
                InvitePeopleViewKt.InvitePeopleViewError(error, composer, Updater.updateChangedFlags(indexOrFlags or 1))
            }
            7 -> {
                val state = target as DefaultInvitePeopleState
                val composer = p1 as GapComposer
                InvitePeopleViewKt.InvitePeopleContentView(state, composer, Updater.updateChangedFlags(indexOrFlags or 1))
            }
            8 -> {
                val state = target as AppDeveloperSettingsState
                val composer = p1 as GapComposer
                AppDeveloperSettingsPageKt.ElementCallCategory(state, composer, Updater.updateChangedFlags(indexOrFlags or 1))
            }
            9 -> {
                val state = target as RecoveryKeyViewState
                val composer = p1 as GapComposer
                ImageSource.Metadata.RecoveryKeyFooter(state, composer, Updater.updateChangedFlags(indexOrFlags or 1))
            }
            10 -> {
                val node = target as CodeBlockNode
                val composer = p1 as GapComposer
                Options.Companion.CodeBlockView(node, composer, Updater.updateChangedFlags(indexOrFlags or 1))
            }
            11 -> {
                val state = target as TroubleshootNotificationsState
                val composer = p1 as GapComposer
                TroubleshootTestSuiteKt.RunTestButton(state, composer, Updater.updateChangedFlags(indexOrFlags or 1))
            }
            else -> {
                val tracker = target as DefaultScreenTracker
                val composer = p1 as GapComposer
                // indexOrFlags holds the screen here, not changed bits, so a fixed 7 is passed as
                // the changed value.
                tracker.TrackScreen(indexOrFlags, Updater.updateChangedFlags(7), composer)
            }
        }
    }
}
