package io.element.android.features.startchat.impl.root

import androidx.compose.runtime.Composer
import io.element.android.libraries.designsystem.components.PlainView
import org.maplibre.compose.resource.`MlnFfiResourceProvider$$ExternalSyntheticLambda0`

/** The start-chat screen's composables in their compiled form. */
object StartChatViewKt {
    /** Restarts through the merged lambda's id 4, the restart lambda the decompiled code gives it. */
    @JvmStatic
    fun CreateRoomRootViewTopBar(onCloseClick: () -> Unit, composer: Composer, changed: Int): Unit =
        PlainView(composer, "Start chat", buttons = listOf("Close" to onCloseClick), restart = `MlnFfiResourceProvider$$ExternalSyntheticLambda0`(4, onCloseClick))
}
