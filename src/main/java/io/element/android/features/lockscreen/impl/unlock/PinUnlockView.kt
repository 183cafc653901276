package io.element.android.features.lockscreen.impl.unlock

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.call.ui.CallFailureLambda
import io.element.android.libraries.designsystem.components.PlainView

// The PIN unlock screen, in its compiled form.
fun PinUnlockView(
    state: PinUnlockState, isInAppUnlock: Boolean, onForgetPin: () -> Unit, modifier: Modifier,
    composer: Composer, changed: Int, defaults: Int,
) = PlainView(
    composer, "Enter your PIN", "Attempts left: ${state.remainingAttempts}", modifier,
    listOf("Forgot PIN?" to onForgetPin),
    restart = CallFailureLambda(state, isInAppUnlock, onForgetPin, modifier, changed, defaults, 2),
)
