package io.element.android.features.lockscreen.impl.setup.pin

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.features.messages.impl.link.ContentLambda
import io.element.android.libraries.designsystem.components.Plain

class SetupPinState(val pin: String)

fun SetupPinView(state: SetupPinState, onBackClick: Function0<*>, modifier: Modifier, composer: Composer, changed: Int) =
    Plain(composer, ContentLambda(state, onBackClick, modifier, changed, 4), modifier, "Choose a PIN", state.pin, "Back" to onBackClick)
