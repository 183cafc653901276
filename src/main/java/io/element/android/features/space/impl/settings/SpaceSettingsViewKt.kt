/*
 * Builds the space settings top bar through PlainView, titled "Space settings", with a single Back
 * button.
 */
package io.element.android.features.space.impl.settings

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.libraries.designsystem.components.PlainView

/** The space settings screen's composables in their compiled form. */
object SpaceSettingsViewKt {
    /**
     * The trailing lambda calls this function again with the next Composer and changed or 1, so
     * changed 4 becomes 5.
     */
    @JvmStatic
    fun SpaceSettingsTopBar(onBackClick: () -> Unit, modifier: Modifier?, composer: Composer, changed: Int): Unit =
        PlainView(composer, "Space settings", modifier = modifier, buttons = listOf("Back" to onBackClick)) { next: Any?, _: Any? ->
            SpaceSettingsTopBar(onBackClick, modifier, next as Composer, changed or 1)
        }
}
