/*
 * Media settings show the chosen video compression preset with a Back action. A separate dialog
 * offers OK and Cancel for the preset. Each hands ContentLambda its arguments with its own
 * trailing number, 22 or 23.
 */
package io.element.android.features.preferences.impl.media

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.features.messages.impl.link.ContentLambda
import io.element.android.libraries.designsystem.components.Plain
import io.element.android.libraries.preferences.api.store.VideoCompressionPreset

class MediaSettingsState(val videoPreset: VideoCompressionPreset)

/**
 * The preset object goes to Plain as it is, without being turned into text here.
 */
fun MediaSettingsView(state: MediaSettingsState, onBackClick: Function0<*>, modifier: Modifier, composer: Composer, changed: Int) =
    Plain(composer, ContentLambda(state, onBackClick, modifier, changed, 22), modifier, "Media", state.videoPreset, "Back" to onBackClick)

// Picking confirms the shown preset.
fun VideoQualitySelectorDialog(selected: VideoCompressionPreset, onSubmit: Function1<*, *>, onDismiss: Function0<*>, composer: Composer, changed: Int) =
    Plain(composer, ContentLambda(selected, onSubmit, onDismiss, changed, 23), null, "Video quality", selected, "OK" to onSubmit, "Cancel" to onDismiss)
