/*
 * Draws the screen lock settings as a plain view titled "Screen lock" that shows whether a PIN is
 * set, with Back and Change PIN buttons.
 */
package io.element.android.features.lockscreen.impl.settings

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.appnav.root.RootViewLambda
import io.element.android.libraries.designsystem.components.Plain

object LockScreenSettingsViewKt {
    /**
     * The state, both callbacks, the modifier and the changed flags also go into RootViewLambda
     * with id 14.
     */
    fun LockScreenSettingsView(state: LockScreenSettingsState, onBackClick: Function0<*>, onChangePinClick: Function0<*>, modifier: Modifier, composer: Composer, changed: Int) =
        Plain(composer, RootViewLambda(state = state, action = onBackClick, otherAction = onChangePinClick, modifier = modifier, changedFlags = changed, id = 14), modifier, "Screen lock", state.isPinSet, "Back" to onBackClick, "Change PIN" to onChangePinClick)
}
