package io.element.android.features.startchat.impl.root

import androidx.compose.runtime.Composer
import io.element.android.libraries.designsystem.components.PlainView

/** The start-chat screen's composables in their compiled form. */
object StartChatViewKt {
    @JvmStatic
    fun CreateRoomRootViewTopBar(onCloseClick: () -> Unit, composer: Composer, changed: Int): Unit =
        PlainView(composer, "Start chat", buttons = listOf("Close" to onCloseClick)) { next: Any?, _: Any? ->
            CreateRoomRootViewTopBar(onCloseClick, next as Composer, changed or 1)
        }
}
