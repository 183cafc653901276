package io.element.android.features.preferences.impl.developer.appsettings

import androidx.compose.runtime.Composer
import io.element.android.call.ui.CallTileLambda2
import io.element.android.libraries.designsystem.components.PlainView

/** The developer settings: the Element Call base URL. */
data class AppDeveloperSettingsState(val customElementCallBaseUrl: String?)

// The developer settings page's parts, in their compiled form.
object AppDeveloperSettingsPageKt {
    fun ElementCallCategory(state: AppDeveloperSettingsState, composer: Composer, changed: Int) =
        PlainView(composer, "Element Call", state.customElementCallBaseUrl ?: "Default URL", restart = CallTileLambda2(changed, 8, state))
}
