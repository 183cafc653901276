package io.element.android.call.ui.theme

import androidx.compose.runtime.staticCompositionLocalOf

class ElementCallStyle(val name: String, val colors: ElementCallColors = ElementCallColors.Dark)

/** The call screen's style; none outside a styled tree, where the Dark palette applies. */
val LocalElementCallStyle = staticCompositionLocalOf<ElementCallStyle?> { null }
