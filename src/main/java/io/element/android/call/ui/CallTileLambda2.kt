/*
 * Stores one target object and one integer and, when invoked with a composer, redraws the
 * composable that the integer kind selects for that target. Most kinds cast the target to a state
 * or node type and pass indexOrFlags, with bit 0 set, through updateChangedFlags as the changed
 * value. Kind 12 and any unlisted kind instead treat the target as a DefaultScreenTracker, pass
 * indexOrFlags as the screen argument and use a fixed changed value. Kinds 0, 8, 9 and 11 can only
 * be reached through the general constructor that takes an explicit kind.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.element.android.call.ui

import androidx.compose.runtime.GapComposer
import coil3.decode.ImageSource
import io.element.android.features.announcement.impl.AnnouncementState
import io.element.android.features.invitepeople.impl.DefaultInvitePeopleState
import io.element.android.features.invitepeople.impl.InvitePeopleViewKt
import io.element.android.features.preferences.impl.developer.appsettings.AppDeveloperSettingsPageKt
import io.element.android.features.preferences.impl.developer.appsettings.AppDeveloperSettingsState
import io.element.android.features.securebackup.impl.setup.views.RecoveryKeyViewState
import io.element.android.libraries.core.compose.Updater
import io.element.android.libraries.htmlrenderer.api.CodeBlockNode
import io.element.android.libraries.htmlrenderer.api.CodeBlockView
import io.element.android.libraries.troubleshoot.impl.TroubleshootNotificationsState
import io.element.android.libraries.troubleshoot.impl.RunTestButton
import io.element.android.services.analytics.impl.DefaultScreenTracker

// Shared composable lambda; kind selects the body, indexOrFlags is an item index or changed flags.
class CallTileLambda2 private constructor(
    private val kind: Int,
    private val target: Any?,
    private val indexOrFlags: Int,
) : Function2<Any?, Any?, Unit> {

    /**
     * Each typed constructor fixes the kind to match the type of the target it receives, so the
     * cast in invoke succeeds.
     */
    constructor(node: CodeBlockNode, changed: Int) : this(10, node, changed)

    constructor(state: AnnouncementState, changed: Int) : this(5, state, changed)

    constructor(state: DefaultInvitePeopleState, changed: Int) : this(7, state, changed)

    /**
     * The argument order differs from the private constructor; the caller must pair kind and
     * target correctly, otherwise the cast in invoke throws ClassCastException.
     */
    constructor(indexOrFlags: Int, kind: Int, target: Any?) : this(kind, target, indexOrFlags)

    /**
     * screen is stored as indexOrFlags and changed is dropped, because kind 12 uses a fixed
     * changed value.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(tracker: DefaultScreenTracker, screen: Int, changed: Int) : this(12, tracker, screen)

    constructor(error: Throwable, changed: Int) : this(6, error, changed)

    /**
     * Only p1, the composer, is read; p2 is ignored in every kind.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val media = target as CallTileMediaState
                val composer = p1 as GapComposer
                // indexOrFlags or 1 sets bit 0, so 6 becomes 7 and 7 stays 7; kinds 5 to 11 derive
                // their changed value the same way.
                CallTileKt.MediaIndicator(media, composer, Updater.updateChangedFlags(indexOrFlags or 1))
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
                CodeBlockView(node, composer, Updater.updateChangedFlags(indexOrFlags or 1))
            }
            11 -> {
                val state = target as TroubleshootNotificationsState
                val composer = p1 as GapComposer
                RunTestButton(state, composer, Updater.updateChangedFlags(indexOrFlags or 1))
            }
            else -> {
                // Reached by kind 12 and by any kind not listed above, such as 1 through 4, so the
                // target must then be a DefaultScreenTracker.
                val tracker = target as DefaultScreenTracker
                val composer = p1 as GapComposer
                // indexOrFlags is passed through unchanged as the screen value, and the changed
                // value is a fixed 7 rather than being derived from it.
                tracker.TrackScreen(indexOrFlags, Updater.updateChangedFlags(7), composer)
            }
        }
    }
}
