package io.element.android.call.ui

import androidx.compose.runtime.Composer
import io.element.android.call.api.ElementCallController
import io.element.android.call.api.ElementCallSnapshot
import io.element.android.libraries.designsystem.components.PlainView

// The call window while its stage is not mounted, in its compiled form: the microphone state and
// the button that brings the call back.
fun UnmountedStageWindow(
    controller: ElementCallController, snapshot: ElementCallSnapshot, memory: CallSpotlightMemory, isVisible: Boolean,
    composer: Composer, changed: Int,
) = PlainView(
    composer, "Call", if (snapshot.isMicrophoneMuted) "Microphone off" else "Microphone on",
    buttons = listOf("Return to call" to { controller.setMaximized(true) }),
    restart = ElementCallWindowKtExternalSyntheticLambda12(controller, snapshot, memory, isVisible, changed),
)
