/*
 * Draws the location settings screen titled "Location". It shows whether sharing is enabled and
 * offers Back and System settings actions.
 */
package io.element.android.features.preferences.impl.location

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.appnav.root.RootViewLambda
import io.element.android.libraries.designsystem.components.Plain

object LocationSettingsViewKt {
    /**
     * The named arguments fix which callback goes to which slot of RootViewLambda: onBackClick
     * goes to action and onOpenSystemSettings goes to otherAction, with id 28.
     */
    fun LocationSettingsView(state: LocationSettingsState, onBackClick: Function0<*>, onOpenSystemSettings: Function0<*>, modifier: Modifier, composer: Composer, changed: Int) =
        Plain(composer, RootViewLambda(state = state, action = onBackClick, otherAction = onOpenSystemSettings, modifier = modifier, changedFlags = changed, id = 28), modifier, "Location", state.isLocationSharingEnabled, "Back" to onBackClick, "System settings" to onOpenSystemSettings)
}
