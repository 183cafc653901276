/*
 * Draws the parts of an in-call screen from one class: the bottom controls bar, the developer and
 * preference settings rows, the reaction picker, the raised-hand and screen-share banners, and the
 * full call stage. The integer selector decides which block Content draws. Every block reads the
 * shared ElementCallScreenState and sends user actions back through state.eventSink as
 * ElementCallScreenEvents. Blocks nest by building a new instance with the same state and another
 * selector, then calling Content with the current receiver scope. The Function3 path lets a caller
 * run the body with an explicit composer and change flags. The file-level Suppress allows access
 * to internal Compose runtime declarations such as ComposableLambda.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.element.android.call.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsIgnoringVisibility
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.systemBarsIgnoringVisibility
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.nobcomputer.chat.R
import io.element.android.call.api.rtc.MatrixRtcMembershipFormat
import io.element.android.call.api.rtc.MatrixRtcVideoCodec
import io.element.android.call.ui.theme.ElementCallColors
import io.element.android.call.ui.theme.ElementCallTheme
import io.element.android.call.ui.theme.LocalElementCallStyle
import kotlinx.collections.immutable.toImmutableList

// Composable lambdas of the call screen, selected by classId.
class ElementCallScreenLambda(
    val state: ElementCallScreenState,
    val classId: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    // Composable body, run with the composer and change flags the caller passes in.
    private val body: @Composable (Any?) -> Unit = { scope -> Content(scope) }

    /**
     * Casting body to ComposableLambda lets the composer and change flags be passed explicitly
     * instead of through an ambient composition. p2 must be a Composer and p3 an Int, or the casts
     * throw ClassCastException. p1 reaches Content as its scope.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        (body as Any as ComposableLambda).invoke(p1, p2 as Composer, p3 as Int)
        // Function3 must return a value, so the composable's Unit result is returned directly.
        return Unit
    }

    /**
     * Any classId without its own branch (for example 12) falls to the else branch and draws only
     * the call duration label. The meaning of scope depends on the id: block 0 casts it to
     * Modifier and block 11 casts it to BoxWithConstraintsScope. Those blocks throw
     * ClassCastException if given anything else, and the other blocks ignore it.
     */
    @Composable
    private fun Content(scope: Any?) {
        when (classId) {
            // Bottom controls overlay. The vertical gradient runs from transparent at the top to
            // the scrim colour at the bottom, which darkens the video behind the bar.
            0 -> {
                val modifier = scope as Modifier
                // Uses the dark palette when no call style is provided.
                val colors = LocalElementCallStyle.current?.colors ?: ElementCallColors.Dark
                Box(
                    modifier = modifier
                        .fillMaxWidth()
                        .background(
                            brush = Brush.verticalGradient(
                                colors = listOf(
                                    Color.Transparent,
                                    colors.controlsScrim,
                                ),
                            ),
                        ),
                ) {
                    // Insets are measured as if the system bars were visible, so the bar stays in
                    // the same place when the bars are hidden.
                    val navigationInsets = Modifier.windowInsetsPadding(WindowInsets.systemBarsIgnoringVisibility)
                    Column(
                        modifier = navigationInsets,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // The raised-hand banner needs three things: the hand is raised,
                        // RAISED_HAND is among the extra actions, and no sheet is presented. For
                        // example, opening any sheet fades the banner out even while the hand
                        // stays raised.
                        val standaloneSheet = state.presentedSheet == null
                        val showRaisedHand = state.isHandRaised &&
                            ElementCallBarAction.RAISED_HAND in state.extraActions &&
                            standaloneSheet
                        AnimatedVisibility(
                            visible = showRaisedHand,
                            enter = fadeIn(),
                            exit = fadeOut(),
                        ) {
                            // Block 9 runs inside the AnimatedVisibility scope, which it ignores.
                            ElementCallScreenLambda(state, 9).Content(this)
                        }
                        // The controls bar is always composed, below the optional banner.
                        CallControlsBar(state)
                    }
                }
            }
            // Developer options: an untitled section with the tile-stats toggle, then the
            // membership-format choice and the video-codec choice.
            1 -> {
                ElementCallSettingsSection(
                    title = null,
                ) {
                    ElementCallScreenLambda(state, 2).Content(this)
                }
                // A label is built for every enum entry. Because the when is used as a value, it
                // must be exhaustive, so a new membership format will not compile until it has a
                // label here.
                val membershipFormats = MatrixRtcMembershipFormat.entries.toImmutableList()
                val membershipFormatLabels = membershipFormats.associateWith { format ->
                    when (format) {
                        MatrixRtcMembershipFormat.MSC4143 -> stringResource(R.string.element_call_developer_options_membership_format_msc)
                        MatrixRtcMembershipFormat.MSC4354 -> stringResource(R.string.element_call_developer_options_membership_format_room_state)
                    }
                }
                // The label map is built from the same list passed as options, so getValue finds a
                // key for every option it is asked about.
                ElementCallSettingsChoices(
                    title = stringResource(R.string.element_call_developer_options_membership_format),
                    options = membershipFormats,
                    selected = state.membershipFormat,
                    label = membershipFormatLabels::getValue,
                    description = stringResource(R.string.element_call_developer_options_next_join),
                    testTag = ElementCallTestTags::developerOptionsMembershipFormat,
                    onSelect = { format -> state.eventSink(ElementCallScreenEvents.SetMembershipFormat(format)) },
                )
                // Codec options come from state. The selection falls back to AUTO when the current
                // codec is null or is not in the offered list. For example, a stored codec missing
                // from videoCodecs shows AUTO as selected.
                val availableCodecs = state.videoCodecs
                val codecLabels = availableCodecs.associateWith { codec -> codec.label() }
                ElementCallSettingsChoices(
                    title = stringResource(R.string.element_call_developer_options_video_codec),
                    options = availableCodecs,
                    selected = state.videoCodec?.takeIf { it in availableCodecs }
                        ?: MatrixRtcVideoCodec.AUTO,
                    label = codecLabels::getValue,
                    description = stringResource(R.string.element_call_developer_options_video_codec_description),
                    testTag = ElementCallTestTags::developerOptionsVideoCodec,
                    onSelect = { codec -> state.eventSink(ElementCallScreenEvents.SetVideoCodec(codec)) },
                )
            }
            // The toggle sends ToggleTileStats with the new checked value. The displayed state
            // changes only when state.isTileStatsVisible changes.
            2 -> {
                ElementCallSettingsToggle(
                    title = stringResource(R.string.element_call_preferences_tile_stats),
                    description = stringResource(R.string.element_call_preferences_tile_stats_description),
                    checked = state.isTileStatsVisible,
                    onCheckedChange = { checked ->
                        state.eventSink(ElementCallScreenEvents.ToggleTileStats(checked))
                    },
                    testTag = "element_call_developer_options_tile_stats",
                )
            }
            // Content of the "more" sheet, drawn entirely by ElementCallMoreSheetContent.
            3 -> {
                ElementCallMoreSheetContent(state = state)
            }
            // Preferences sheet made of three titled sections, filled by blocks 5 (reactions), 6
            // (sound effects) and 7 (about).
            4 -> {
                ElementCallSettingsSection(
                    title = stringResource(R.string.element_call_preferences_reactions_title),
                ) { ElementCallScreenLambda(state, 5).Content(this) }
                ElementCallSettingsSection(
                    title = stringResource(R.string.element_call_preferences_sound_effects),
                ) { ElementCallScreenLambda(state, 6).Content(this) }
                ElementCallSettingsSection(
                    title = stringResource(R.string.element_call_preferences_about),
                ) { ElementCallScreenLambda(state, 7).Content(this) }
            }
            // Two reaction toggles. The sound toggle is disabled while reactions are hidden, but
            // it still shows its stored value.
            5 -> {
                ElementCallSettingsToggle(
                    title = stringResource(R.string.element_call_preferences_reactions_show),
                    description = stringResource(R.string.element_call_preferences_reactions_show_description),
                    checked = state.showsReactions,
                    onCheckedChange = { checked ->
                        state.eventSink(ElementCallScreenEvents.ToggleShowReactions(checked))
                    },
                    testTag = "element_call_preferences_show_reactions",
                )
                // The divider is inset 16dp on each side and uses the control border colour, with
                // the dark palette as the fallback.
                HorizontalDivider(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = (LocalElementCallStyle.current?.colors ?: ElementCallColors.Dark).borderControl,
                )
                ElementCallSettingsToggle(
                    title = stringResource(R.string.element_call_preferences_reactions_sounds),
                    description = stringResource(R.string.element_call_preferences_reactions_sounds_description),
                    checked = state.playsReactionSounds,
                    onCheckedChange = { checked ->
                        state.eventSink(ElementCallScreenEvents.ToggleReactionSounds(checked))
                    },
                    enabled = state.showsReactions,
                    testTag = "element_call_preferences_play_reaction_sounds",
                )
            }
            // The volume row reports each change as a SetSoundEffectsVolume event. Preview sends
            // PreviewSound with null rather than a specific sound.
            6 -> {
                SoundEffectsVolumeRow(
                    percent = state.soundEffectsVolume,
                    onChange = { value -> state.eventSink(ElementCallScreenEvents.SetSoundEffectsVolume(value)) },
                    onPreview = { state.eventSink(ElementCallScreenEvents.PreviewSound(null)) },
                )
            }
            // Both version rows sit under one test tag, so tests can find them as a single node.
            7 -> {
                Column(modifier = Modifier.testTag("element_call_preferences_version")) {
                    ElementCallSettingsPlainRow(
                        text = stringResource(R.string.element_call_preferences_version, state.libraryVersion),
                    )
                    HorizontalDivider(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        color = (LocalElementCallStyle.current?.colors ?: ElementCallColors.Dark).borderControl,
                    )
                    ElementCallSettingsPlainRow(
                        text = stringResource(R.string.element_call_preferences_core_version, state.coreVersion),
                    )
                }
            }
            // Reaction picker. Sending is allowed only when isReactionControlEnabled is true, and
            // each pick becomes a SendReaction event.
            8 -> {
                ElementCallReactionPickerContent(
                    catalogue = state.reactionCatalogue,
                    enabled = state.isReactionControlEnabled,
                    onSendReaction = { reaction ->
                        state.eventSink(ElementCallScreenEvents.SendReaction(reaction))
                    },
                )
            }
            // The banner receives the raise-hand enabled flag and a CallStageStateAction built
            // with the same state and selector 10.
            9 -> {
                ElementCallRaisedHandBanner(state.isRaiseHandEnabled, CallStageStateAction(state, 10))
            }
            // Screen-sharing pill. Clipping to a 50% rounded shape turns the rectangular
            // background into a capsule. The inner padding is smaller on the end side, so the stop
            // button sits closer to the edge.
            10 -> {
                Row(
                    modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 6.dp)
                        .clip(RoundedCornerShape(percent = 50))
                        .background(
                            color = ElementCallTheme.colors.sharingBanner,
                            shape = androidx.compose.ui.graphics.RectangleShape,
                        )
                        .padding(start = 12.dp, top = 4.dp, end = 4.dp, bottom = 4.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        imageVector = ElementCallTheme.icons.shareScreenActive,
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = ElementCallTheme.colors.onOverlay,
                    )
                    Text(
                        text = stringResource(R.string.element_call_sharing_your_screen),
                        color = ElementCallTheme.colors.onOverlay,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = ElementCallTheme.typography.bodySmMedium,
                    )
                    // Stopping is only requested through the event sink. The pill stays until
                    // state reflects that sharing has ended.
                    TextButton(
                        onClick = { state.eventSink(ElementCallScreenEvents.StopScreenShare) },
                        contentPadding = PaddingValues(horizontal = 12.dp, vertical = 4.dp),
                    ) {
                        // Overrides the content colour so the button text uses the overlay colour
                        // instead of the TextButton default.
                        CompositionLocalProvider(LocalContentColor provides ElementCallTheme.colors.onOverlay) {
                            Text(stringResource(R.string.element_call_stop_sharing))
                        }
                    }
                }
            }
            // Full call stage. Landscape means width strictly greater than height, so a square
            // window is laid out as portrait.
            11 -> with(scope as BoxWithConstraintsScope) {
                val isLandscapeLayout = maxWidth > maxHeight
                // The call screen does not run with call stage test hooks installed.
                if (LocalCallStageTestHooks.current != null) {
                    // Composition fails immediately if call-stage test hooks are provided.
                    throw IllegalStateException()
                }
                val navigationBottom = WindowInsets.systemBars.asPaddingValues().calculateBottomPadding()
                // Space reserved at the bottom while chrome shows. For example, a 48dp navigation
                // bar gives CONTROLS_HEIGHT + 48dp.
                val bottomChrome = CONTROLS_HEIGHT + navigationBottom
                val topInset = WindowInsets.statusBarsIgnoringVisibility.asPaddingValues().calculateTopPadding()
                val connectingRowHeight = 56.dp
                // Starts at 0dp and is written by the top content lambda once the top bar is
                // measured, so the first frame omits the bar. For example, in portrait with a 24dp
                // status bar and a 64dp top bar, the inset is 24 + 56 + 64 = 144dp. In landscape
                // it is always 0dp.
                val topBarHeight = remember { mutableStateOf(0.dp) }
                val connectingRowInset = if (isLandscapeLayout) 0.dp else topInset + connectingRowHeight + topBarHeight.value
                val density = LocalDensity.current
                // Block 0 wrapped as a lambda, so the same controls can be placed in the
                // fullscreen, top-controls and default layouts.
                val controls: @Composable (Modifier) -> Unit = { modifier ->
                    ElementCallScreenLambda(state, 0).Content(modifier)
                }
                val reduceMotion = rememberReduceMotion()
                val eventSink = state.eventSink
                // Governs chrome over a fullscreen tile. The stage chrome uses
                // isStageChromeVisible instead.
                val showControls = state.isFullscreenChromeVisible

                val tiles = state.tiles
                val showChrome = state.isStageChromeVisible

                // Both reporters only receive the event sink and compose nothing visible here.
                ReportScreenReader(state.eventSink)

                ReportScreenStopped(state.eventSink)

                // If the stored id matches no current tile, the result is null and the normal
                // layout is used.
                val fullscreenTile = state.fullscreenTileId?.let { id -> tiles.firstOrNull { it.tileId == id } }
                // Dual-video layout needs SmallCallLayout to apply, a local tile, and exactly two
                // non-screen-share tiles. For example, local plus one remote plus a screen share
                // still counts as two, so it qualifies.
                val dualVideoCall = SmallCallLayout.applies(tiles) &&
                    tiles.isNotEmpty() &&
                    tiles.any { it.isLocal } &&
                    tiles.count { !it.isScreenShare() } == 2
                // Controls move to the top in landscape or in the dual-video layout. Otherwise
                // they stay at the bottom with the top content above.
                val controlsAtTop = isLandscapeLayout || dualVideoCall
                // Landscape always hides the status bar. Dual video hides it only while the stage
                // chrome is hidden.
                val hideStatusBar = isLandscapeLayout || (dualVideoCall && !showChrome)

                CallSystemBars(
                    hideStatusBar = hideStatusBar,
                )
                // Measured ignoring visibility, so the side insets do not jump when the bars are
                // hidden.
                val chromeWasVisibleRecallInsets = WindowInsets.systemBarsIgnoringVisibility.asPaddingValues()
                // Top inset for floating content. Landscape with chrome gives topInset + 56dp.
                // Dual video without chrome gives topInset − connectingRowInset: in portrait with
                // a 64dp bar that is 24 − 144 = −120dp, which pulls content up past the reserved
                // rows. The bottom inset is the full controls area while chrome shows, otherwise
                // only the navigation bar.
                val systemBarInsets = FloatingInsets(
                    chromeWasVisibleRecallInsets.calculateLeftPadding(LayoutDirection.Ltr),
                    when {
                        isLandscapeLayout -> if (showChrome) topInset + connectingRowHeight else 0.dp
                        dualVideoCall && !showChrome -> topInset - connectingRowInset
                        else -> 0.dp
                    },
                    chromeWasVisibleRecallInsets.calculateRightPadding(LayoutDirection.Ltr),
                    if (showChrome) bottomChrome else navigationBottom,
                )

                Box(modifier = Modifier.fillMaxSize()) {
                    // With no tiles yet, a connecting placeholder is shown, and the stage
                    // orientation is not reported.
                    if (state.tiles.isEmpty()) {
                        ConnectingPlaceholder(state)
                    } else {
                        ReportStageOrientation(isLandscapeLayout, eventSink)
                        // The stage reserves the controls area at the bottom and the connecting
                        // rows at the top.
                        CallStage(
                            state = state,
                            bottomInset = bottomChrome,
                            topInset = connectingRowInset,
                            statusBarHeight = topInset,
                            systemBarInsets = systemBarInsets,
                            modifier = Modifier.fillMaxSize(),
                        )
                    }

                    // Hidden while leaving for picture-in-picture.
                    val stageAlpha = if (state.isLeavingForPictureInPicture) 0f else 1f

                    // With reduce motion on, the reactions overlay is not composed at all.
                    if (!reduceMotion) {
                        val reactionsAlpha = Modifier.fillMaxSize().graphicsLayer { alpha = stageAlpha }
                        ElementCallReactionsOverlay(
                            reactions = state.reactions,
                            modifier = reactionsAlpha,
                        )
                    }

                    // The same alpha fades all chrome out while leaving for picture-in-picture.
                    val betweenRecallAests = Modifier.fillMaxSize().graphicsLayer { alpha = stageAlpha }

                    Box(
                        modifier = betweenRecallAests,
                    ) {
                        // Top content is used only in the bottom-controls layout. It fades in over
                        // 350ms and out over 150ms, and it is hidden while a tile is fullscreen.
                        if (!controlsAtTop) {
                            AnimatedVisibility(
                                visible = fullscreenTile == null,
                                enter = fadeIn(animationSpec = tween(durationMillis = 350)),
                                exit = fadeOut(animationSpec = tween(durationMillis = 150)),
                            ) {
                                // Receives topBarHeight so it can store the measured bar height
                                // that feeds connectingRowInset.
                                ElementCallScreenTopContentLambda(state, density, topBarHeight, 0)
                                    .invoke(this, currentComposer, 0)
                            }
                        }
                        // Fullscreen tile: a canvas-coloured strip fills the status-bar area. Its
                        // chrome is drawn only when showControls is true, and it is placed below
                        // the status bar.
                        if (fullscreenTile != null) {
                            val colors = LocalElementCallStyle.current?.colors ?: ElementCallColors.Dark
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .windowInsetsTopHeight(WindowInsets.statusBarsIgnoringVisibility)
                                    .background(colors.bgCanvas),
                            )
                            if (showControls) {
                                Box(
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .windowInsetsPadding(WindowInsets.statusBarsIgnoringVisibility),
                                ) {
                                    // The fullscreen chrome receives a CallStageStateAction with
                                    // selector 19, null, and the shared controls lambda.
                                    CallFullscreenChrome(fullscreenTile, CallStageStateAction(state, 19), null, controls)
                                }
                            }
                        } else if (controlsAtTop) {
                            // Top-controls layout: the chrome exits toward the top, and its
                            // animations are turned off when reduce motion is on.
                            StageChrome(
                                visible = state.isStageChromeVisible,
                                exitAlignment = Alignment.Top,
                                noAnimations = reduceMotion,
                            ) {
                                ElementCallScreenTopChromeLambda(topInset, state).invoke(currentComposer, 0)
                            }
                            // The banner column slides down by the 56dp connecting row while
                            // chrome shows, animated over 250ms.
                            val bannerTop by animateDpAsState(
                                targetValue = if (showChrome) connectingRowHeight else 0.dp,
                                animationSpec = tween(durationMillis = 250),
                                label = "bannerTop",
                            )
                            Column(
                                modifier = Modifier
                                    .align(Alignment.TopCenter)
                                    .windowInsetsPadding(WindowInsets.systemBarsIgnoringVisibility)
                                    .padding(top = bannerTop),
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {
                                // The screen-share banner is always placed first. Selector 12 has
                                // no branch, so the fading item below it is the call duration
                                // label.
                                ScreenShareBanner(state)
                                AnimatedVisibility(
                                    visible = state.isStageChromeVisible,
                                    enter = fadeIn(animationSpec = tween(durationMillis = 250)),
                                    exit = fadeOut(animationSpec = tween(durationMillis = 250)),
                                ) {
                                    ElementCallScreenLambda(state, 12).Content(this)
                                }
                            }
                            StageChrome(
                                visible = state.isStageChromeVisible,
                                exitAlignment = Alignment.Bottom,
                                noAnimations = reduceMotion,
                                modifier = Modifier.align(Alignment.BottomCenter),
                            ) {
                                controls(Modifier)
                            }
                        } else {
                            // Default portrait layout: the duration label sits 12dp below the
                            // reserved top rows. For example, with a 144dp inset it sits at 156dp.
                            CallDurationLabel(
                                state,
                                Modifier
                                    .align(Alignment.TopCenter)
                                    .padding(top = connectingRowInset + 12.dp),
                            )
                            StageChrome(
                                visible = state.isStageChromeVisible,
                                exitAlignment = Alignment.Bottom,
                                noAnimations = reduceMotion,
                                modifier = Modifier.align(Alignment.BottomCenter),
                            ) {
                                controls(Modifier)
                            }
                        }
                    }

                    // Clearance for interruptions. A fullscreen tile gives topInset + 8dp. Top
                    // controls give topInset + 96dp, for example 120dp with a 24dp status bar.
                    // Otherwise it is connectingRowInset + 40dp.
                    val interruptionClearance = Modifier.padding(
                        top = when {
                            fullscreenTile != null -> topInset + 8.dp
                            controlsAtTop -> topInset + connectingRowHeight + 40.dp
                            else -> connectingRowInset + 40.dp
                        },
                    )

                    // Interruptions follow the fullscreen controls when a tile is fullscreen,
                    // otherwise they follow the stage chrome.
                    CallInterruptions(
                        interruptions = state.interruptions,
                        visible = if (fullscreenTile != null) showControls else showChrome,
                        modifier = Modifier
                            .align(Alignment.TopCenter)
                            .then(interruptionClearance),
                    )
                }
            }
            else -> {
                // Fallback for any selector without its own branch.
                CallDurationLabel(state)
            }
        }
    }
}
