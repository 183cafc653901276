package io.element.android.call.ui

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.Composer
import io.element.android.call.api.ElementCallController
import io.element.android.libraries.designsystem.components.PlainView

// The call window while maximised, in its compiled form.
fun MaximizedCall(
    visibility: MutableTransitionState<Boolean>, controller: ElementCallController,
    navigator: CallScreenWindowNavigator, memory: CallSpotlightMemory, isInPictureInPicture: Boolean,
    composer: Composer, changed: Int,
) = PlainView(
    composer, "Call", memory.tileId,
    buttons = listOf("Minimise" to { controller.setMaximized(false); navigator.onMinimize() }),
    restart = ElementCallWindowKtExternalSyntheticLambda14(changed, 0, visibility, controller, navigator, memory, isInPictureInPicture),
)
