/*
 * Draws the PIN setup screen and its header as plain views; the screen shows the state's PIN with
 * a Back button, and the header's title switches from choosing to confirming at the validation
 * step.
 */
package io.element.android.features.lockscreen.impl.setup.pin

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.features.messages.impl.link.ContentLambda
import io.element.android.libraries.designsystem.components.Plain

/**
 * Holds the PIN entered so far as text.
 */
class SetupPinState(val pin: String)

/**
 * Besides the Plain view, the state and Back callback go into ContentLambda, whose last argument
 * is 4 here.
 */
fun SetupPinView(state: SetupPinState, onBackClick: Function0<*>, modifier: Modifier, composer: Composer, changed: Int) =
    Plain(composer, ContentLambda(state, onBackClick, modifier, changed, 4), modifier, "Choose a PIN", state.pin, "Back" to onBackClick)

/** The PIN setup's header: choose a PIN, or confirm it at the validation step, for [appName]. */
fun SetupPinHeader(changed: Int, composer: Composer, appName: String, isValidationStep: Boolean) =
    io.element.android.libraries.designsystem.components.PlainView(
        composer, if (isValidationStep) "Confirm your PIN" else "Choose a 4 digit PIN", "Lock $appName with a PIN",
        restart = io.element.android.call.ui.CallStageTestHooksLambda(appName, changed, isValidationStep),
    )
