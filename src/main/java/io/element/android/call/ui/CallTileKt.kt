/*
 * Gathers the call tile's pieces as static functions that take a Composer and the changed and
 * defaults flags, and draw through PlainView, Plain or Restartable. Each passes its own arguments
 * on to a restart lambda. NamePill and MediaIndicator take their text from CallTileData and
 * CallTileMediaState, and FailureButton turns its label and onClick into one button.
 * ElementCallSettingsPlainRow wraps the one-argument composable of the same name for callers that
 * pass the Composer themselves.
 */
package io.element.android.call.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import io.element.android.appnav.root.RootViewLambda
import io.element.android.call.api.ElementCallController
import io.element.android.call.ui.theme.ElementCallStyle
import io.element.android.libraries.designsystem.components.Plain
import io.element.android.libraries.designsystem.components.PlainView
import io.element.android.libraries.designsystem.components.Restartable

// The call tile's composables in their compiled form.
object CallTileKt {
    /**
     * Shows only the fixed label with the caller's modifier; defaults and changed go only to the
     * restart lambda.
     */
    @JvmStatic
    fun ElementCallRaisedHandBadge(defaults: Int, changed: Int, composer: Composer, modifier: Modifier) =
        PlainView(composer, "Raised hand", modifier = modifier, restart = CallTileLambda8(defaults, modifier, changed, 0))

    /**
     * The label and onClick become the view's single button; isDestructive reaches only the
     * restart lambda here.
     */
    @JvmStatic
    fun FailureButton(
        label: String, isDestructive: Boolean, onClick: () -> Unit, modifier: Modifier,
        composer: Composer, changed: Int, defaults: Int,
    ) = PlainView(
        composer, "Call failed", modifier = modifier, buttons = listOf(label to onClick),
        restart = CallFailureLambda(label, isDestructive, onClick, modifier, changed, defaults, 0),
    )

    /**
     * The content lambda goes both into RootViewLambda and straight to Plain, and the style's name
     * is shown beside the fixed title.
     */
    @JvmStatic
    fun ElementCallOverlay(controller: ElementCallController, modifier: Modifier, style: ElementCallStyle, content: ComposableLambda, composer: Composer, changed: Int) =
        Plain(composer, RootViewLambda(controller, modifier, style, content, changed, 4, true), modifier, "Call", style.name, content = content)

    /** The tile's name pill: whose tile it is, marked when it is a screen share. */
    @JvmStatic
    fun NamePill(tile: CallTileData, modifier: Modifier, compact: Boolean, composer: Composer, changed: Int, defaults: Int) = PlainView(
        composer, tile.id.memberId, if (tile.isScreenShare()) "Screen share" else null, modifier,
        restart = CallTileLambda0(tile, modifier, compact, changed, defaults),
    )

    /** A settings row of plain text, in its compiled form. */
    @JvmStatic
    fun ElementCallSettingsPlainRow(text: String, composer: Composer?, changed: Int) {
        // The nullable composer is asserted non-null, so a null throws a NullPointerException. The
        // call in braces resolves to the one-argument top-level composable in
        // ElementCallScreenParts, because the member here takes three arguments.
        Restartable(composer!!, -1212405871, CallTileStatsLambda1(text, changed, 2)) { ElementCallSettingsPlainRow(text) }
    }

    /** The tile's media indicator: whether its microphone and camera are off. */
    @JvmStatic
    fun MediaIndicator(media: CallTileMediaState, composer: Composer, changed: Int) = PlainView(
        composer, if (media.isAudioMuted) "Microphone off" else "Microphone on", if (media.isVideoMuted) "Camera off" else null,
        restart = CallTileLambda2(changed, 0, media),
    )
}
