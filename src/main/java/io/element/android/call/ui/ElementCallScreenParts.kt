/*
 * Holds the call screen's composable building blocks: the stage of tiles, its top and fullscreen
 * chrome, the controls bar, the overlays, and the settings rows and sheets. Most of them read an
 * ElementCallScreenState and report user actions by passing ElementCallScreenEvent values to
 * state.eventSink. A few effects reach the platform: reading the animator scale setting, showing
 * or hiding the status bar through the activity's window, and reporting orientation. The two
 * lambda classes adapt composable bodies to plain FunctionN interfaces by casting the body to
 * ComposableLambda and passing the Composer and flags through.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.element.android.call.ui

import android.app.Activity
import android.provider.Settings
import android.view.WindowInsets.Type
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Slider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import io.element.android.call.api.rtc.MatrixRtcReactionKind
import io.element.android.call.api.rtc.MatrixRtcVideoCodec
import io.element.android.call.ui.theme.ElementCallTheme
import kotlinx.collections.immutable.ImmutableList
import kotlin.math.roundToInt

/** The height of the call controls bar. */
val CONTROLS_HEIGHT = 88.dp

/** The room left around floating tiles by the system bars and the chrome. */
data class FloatingInsets(val left: Dp, val top: Dp, val right: Dp, val bottom: Dp)

/** The layout for small calls: at most two people on the stage. */
object SmallCallLayout {
    /**
     * Screen-share tiles are left out of the count, so two people plus a shared screen still
     * apply, and so does an empty list.
     */
    fun applies(tiles: List<CallTileData>): Boolean = tiles.count { !it.isScreenShare() } <= 2
}

/**
 * Every codec but AUTO is shown by its enum name as it stands.
 */
fun MatrixRtcVideoCodec.label(): String = if (this == MatrixRtcVideoCodec.AUTO) "Automatic" else name

/** The screen's actions by id: 10 raises or lowers the hand, any other leaves the fullscreen tile. */
fun CallStageStateAction(state: ElementCallScreenState, id: Int): () -> Unit = when (id) {
    // Each branch returns a new lambda that reads state only when it runs. The else lambda does
    // nothing while no tile is fullscreen.
    10 -> { { state.eventSink(ElementCallScreenEvents.ToggleRaisedHand) } }
    else -> { { state.fullscreenTileId?.let { state.eventSink(ElementCallScreenEvent.ToggleFullscreen(it)) } } }
}

/** Whether the system asks for reduced motion (animations turned off). */
@Composable
fun rememberReduceMotion(): Boolean {
    val resolver = LocalContext.current.contentResolver
    // remember keeps the first reading for as long as this stays composed. A missing setting
    // defaults to 1, which counts as motion allowed.
    return remember { Settings.Global.getFloat(resolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f) == 0f }
}

/** Hides the status bar of the call's activity while [hideStatusBar], shows it otherwise. */
@Composable
fun CallSystemBars(hideStatusBar: Boolean) {
    // If the context is not an Activity or has no window, controller is null, and both branches
    // below do nothing.
    val controller = (LocalContext.current as? Activity)?.window?.insetsController
    // SideEffect runs after every successful composition, so the bar is set again each time, not
    // only when hideStatusBar changes.
    SideEffect { if (hideStatusBar) controller?.hide(Type.statusBars()) else controller?.show(Type.statusBars()) }
}

/**
 * Keyed on isLandscape, so the event goes out once when first composed and again only when the
 * value changes.
 */
@Composable
fun ReportStageOrientation(isLandscape: Boolean, eventSink: (ElementCallScreenEvent) -> Unit) =
    LaunchedEffect(isLandscape) { eventSink(ElementCallScreenEvents.StageOrientationChanged(isLandscape)) }

@Composable
fun ConnectingPlaceholder(state: ElementCallScreenState) = Box(Modifier.fillMaxSize(), Alignment.Center) {
    // While leaving for picture in picture, the box shows empty text instead of the connecting
    // label.
    Text(if (state.isLeavingForPictureInPicture) "" else "Connecting…", color = ElementCallTheme.colors.textPrimary)
}

/** The call's tiles, each with its name, inside the insets left by the chrome. */
@Composable
fun CallStage(
    state: ElementCallScreenState, bottomInset: Dp, topInset: Dp, statusBarHeight: Dp, systemBarInsets: FloatingInsets, modifier: Modifier,
) = Column(modifier.padding(top = maxOf(topInset, statusBarHeight), bottom = bottomInset, start = systemBarInsets.left, end = systemBarInsets.right)) {
    // Every tile is composed and on screen here, so all of them are both the grid and the band.
    val ids = rememberUpdatedState(state.tiles.map { it.tileId }.toSet())
    // Keeps one state object across recompositions and writes the latest sink into it each time.
    // The effect below is not restarted by a new sink, but through this object it still reaches
    // the current one.
    val eventSink = remember { mutableStateOf(state.eventSink) }.apply { value = state.eventSink }
    // Restarted whenever the tile list or the fullscreen tile id changes, and not when only other
    // state fields do.
    LaunchedEffect(state.tiles, state.fullscreenTileId) { updateDetailWindow(state, null, state.fullscreenTileId, ids, eventSink, ids) }
    // Each tile gets an equal weighted share of the column's height, and a tap toggles fullscreen
    // for that tile's id.
    state.tiles.forEach { tile ->
        Box(
            Modifier.fillMaxWidth().weight(1f).padding(4.dp).background(ElementCallTheme.colors.bgSubtleSecondary)
                .clickable { state.eventSink(ElementCallScreenEvent.ToggleFullscreen(tile.tileId)) },
        ) {
            // The pill is drawn non-compact, with changed and defaults at 0 and the current
            // Composer passed by hand.
            CallTileKt.NamePill(tile, Modifier.align(Alignment.BottomStart).padding(8.dp), false, currentComposer, 0, 0)
        }
    }
}

@Composable
fun ElementCallReactionsOverlay(reactions: ImmutableList<MatrixRtcReactionKind>, modifier: Modifier) = Box(modifier) {
    // Reactions are laid out in list order from the bottom-left corner; an empty list leaves an
    // empty row.
    Row(Modifier.align(Alignment.BottomStart).padding(16.dp)) { reactions.forEach { Text(it.emoji) } }
}

/** The top bar over a single-layout stage: the call's title and how many take part; its measured height goes to [topBarHeight]. */
class ElementCallScreenTopContentLambda(
    val state: ElementCallScreenState, val density: Density, val topBarHeight: MutableState<Dp>, val changed: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Each size change of the row converts its pixel height to dp with the given density and
     * writes it to topBarHeight, so readers get the measured height after layout.
     */
    private val body: @Composable () -> Unit = {
        Row(
            Modifier.fillMaxWidth().padding(16.dp).onSizeChanged { topBarHeight.value = with(density) { it.height.toDp() } },
            Arrangement.SpaceBetween,
        ) {
            Text("Call", color = ElementCallTheme.colors.textPrimary)
            // Screen shares are not counted as people, so three cameras and one shared screen read
            // "3 people".
            Text("${state.tiles.count { !it.isScreenShare() }} people", color = ElementCallTheme.colors.textPrimary)
        }
    }

    /**
     * p2 must be the Composer and p3 an Int, whose bits are OR-ed with changed; p1 is ignored. A
     * wrong type throws a ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = (body as Any as ComposableLambda).invoke(p2 as Composer, (p3 as Int) or changed)
}

/** The top chrome of a landscape or two-person stage: the call's duration below the status bar. */
class ElementCallScreenTopChromeLambda(val topInset: Dp, val state: ElementCallScreenState) : Function2<Any?, Any?, Any?> {
    private val body: @Composable () -> Unit = {
        Row(Modifier.fillMaxWidth().padding(top = topInset).height(56.dp), Arrangement.Center, Alignment.CenterVertically) { CallDurationLabel(state) }
    }

    /**
     * p1 must be the Composer and p2 the changed flags as an Int; a wrong type throws a
     * ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = (body as Any as ComposableLambda).invoke(p1 as Composer, p2 as Int)
}

/** How long the call has been on screen, as minutes and seconds, updated as the screen recomposes. */
@Composable
fun CallDurationLabel(state: ElementCallScreenState, modifier: Modifier = Modifier) {
    // The start time is taken at first composition, so the count runs from when the label
    // appeared.
    val start = remember { System.currentTimeMillis() }
    val seconds = (System.currentTimeMillis() - start) / 1000
    // Integer division drops the remainder: 125000 ms elapsed gives 125 seconds, shown as "02:05".
    // Minutes are not capped at 59, so just over an hour reads like "61:05".
    Text("%02d:%02d".format(seconds / 60, seconds % 60), modifier.testTag("call_duration"), color = ElementCallTheme.colors.textPrimary)
}

/** A fullscreen tile's chrome: its name, a button back to the stage, and the controls. */
@Composable
fun CallFullscreenChrome(tile: CallTileData, onExit: () -> Unit, onOverlay: Any?, controls: @Composable (Modifier) -> Unit) = Box(Modifier.fillMaxSize()) {
    Row(Modifier.align(Alignment.TopStart).padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        // onExit runs directly on each tap.
        TextButton(onExit) { Text("Exit fullscreen") }
        Text(tile.id.memberId, color = ElementCallTheme.colors.textPrimary)
    }
    // The controls receive a modifier that pins them to the bottom centre of the full-size box.
    controls(Modifier.align(Alignment.BottomCenter))
}

/** The banner shown while this device shares its screen. */
@Composable
fun ScreenShareBanner(state: ElementCallScreenState) {
    // The banner shows only when a screen-share tile is also marked local; a remote screen share
    // shows none. The lambda is invoked with no receiver and changed at 0.
    if (state.tiles.any { it.isLocal && it.isScreenShare() }) ElementCallScreenLambda(state, 10).invoke(null, currentComposer, 0)
}

@Composable
fun CallInterruptions(interruptions: ImmutableList<String>, visible: Boolean, modifier: Modifier) {
    // When hidden or when the list is empty, nothing is drawn, not even an empty column.
    if (visible && interruptions.isNotEmpty()) Column(modifier) { interruptions.forEach { Text(it, color = ElementCallTheme.colors.textPrimary) } }
}

/** The controls: the audio output (a tap moves to the next device) and, when offered, the raised hand. */
@Composable
fun CallControlsBar(state: ElementCallScreenState) = Row(
    Modifier.fillMaxWidth().height(CONTROLS_HEIGHT), Arrangement.SpaceEvenly, Alignment.CenterVertically,
) {
    val devices = state.audioDevices
    // A tap picks the device after the selected one and wraps around: with three devices and the
    // third selected, (2 + 1) % 3 gives 0. A null or unlisted selection makes indexOf return -1,
    // so the first device is picked; an empty list sends nothing.
    TextButton({ if (devices.isNotEmpty()) state.eventSink(ElementCallScreenEvent.SelectAudioDevice(devices[(devices.indexOf(state.selectedAudioDevice) + 1) % devices.size])) }) {
        // Falls back to "Audio" when no device is selected.
        Text(state.selectedAudioDevice?.type?.name?.lowercase() ?: "Audio")
    }
    if (ElementCallBarAction.RAISED_HAND in state.extraActions) {
        // The label follows isHandRaised, but every tap sends the same toggle through action id
        // 10.
        TextButton(CallStageStateAction(state, 10)) { Text(if (state.isHandRaised) "Lower hand" else "Raise hand") }
    }
}

@Composable
fun ElementCallSettingsSection(title: String?, content: @Composable ColumnScope.() -> Unit) = Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
    // A null title leaves just the content, with no heading row.
    title?.let { Text(it, Modifier.padding(horizontal = 16.dp), ElementCallTheme.colors.textPrimary) }
    content()
}

@Composable
fun <T> ElementCallSettingsChoices(
    title: String, options: ImmutableList<T>, selected: T, label: (T) -> String, description: String, testTag: (T) -> String, onSelect: (T) -> Unit,
) = Column(Modifier.padding(16.dp)) {
    Text(title, color = ElementCallTheme.colors.textPrimary)
    // Both the row and its radio button call onSelect with the same option. An option shows as
    // selected when it is equal to selected.
    options.forEach { option ->
        Row(Modifier.testTag(testTag(option)).clickable { onSelect(option) }, verticalAlignment = Alignment.CenterVertically) {
            RadioButton(option == selected, { onSelect(option) })
            Text(label(option), color = ElementCallTheme.colors.textPrimary)
        }
    }
    // The description appears once, below all the options.
    Text(description, color = ElementCallTheme.colors.textPrimary)
}

@Composable
fun ElementCallSettingsToggle(
    title: String, description: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit, enabled: Boolean = true, testTag: String,
) = Row(Modifier.fillMaxWidth().testTag(testTag).padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
    // The text column takes all the width the switch leaves over.
    Column(Modifier.weight(1f)) {
        Text(title, color = ElementCallTheme.colors.textPrimary)
        Text(description, color = ElementCallTheme.colors.textPrimary)
    }
    // When enabled is false, the switch is shown but cannot be toggled.
    Switch(checked, onCheckedChange, enabled = enabled)
}

/** The "more" sheet: the preferences, then the developer options. */
@Composable
fun ElementCallMoreSheetContent(state: ElementCallScreenState) = Column {
    // Both sections are invoked with this Column as receiver and changed at 0; only their ids
    // differ.
    ElementCallScreenLambda(state, 4).invoke(this, currentComposer, 0)
    ElementCallScreenLambda(state, 1).invoke(this, currentComposer, 0)
}

@Composable
fun SoundEffectsVolumeRow(percent: Int, onChange: (Int) -> Unit, onPreview: () -> Unit) = Row(Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
    // The label shows the percent passed in, so it changes only once the caller feeds a new value
    // back.
    Text("$percent%", color = ElementCallTheme.colors.textPrimary)
    // The slider works on 0..1, so 75 shows at 0.75, and a drag to 0.333 sends 33 after rounding.
    Slider(percent / 100f, { onChange((it * 100).roundToInt()) }, Modifier.weight(1f))
    TextButton(onPreview) { Text("Preview") }
}

/**
 * The padding is 16 dp horizontally and 12 dp vertically.
 */
@Composable
fun ElementCallSettingsPlainRow(text: String) = Text(text, Modifier.padding(16.dp, 12.dp), ElementCallTheme.colors.textPrimary)

@Composable
fun ElementCallReactionPickerContent(catalogue: ImmutableList<MatrixRtcReactionKind>, enabled: Boolean, onSendReaction: (MatrixRtcReactionKind) -> Unit) = Row {
    // One button per catalogue entry, in catalogue order; enabled set to false disables all of
    // them together.
    catalogue.forEach { TextButton({ onSendReaction(it) }, enabled = enabled) { Text(it.emoji) } }
}
