/*
 * Defines the notification-settings state and passes its mode to Plain under "Custom
 * notifications", with Back.
 */
package io.element.android.features.roomdetails.impl.notificationsettings

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.libraries.designsystem.components.Plain
import io.element.android.libraries.textcomposer.ComposerModeViewLambda

class RoomNotificationSettingsState(val mode: String)

/**
 * Back is the only action, bound to onBackClick, which the lambda also captures.
 */
fun UserDefinedRoomNotificationSettingsView(state: RoomNotificationSettingsState, onBackClick: Function0<*>, modifier: Modifier, composer: Composer, changed: Int) =
    Plain(composer, ComposerModeViewLambda(state, onBackClick, modifier, changed, 4), modifier, "Custom notifications", state.mode, "Back" to onBackClick)
