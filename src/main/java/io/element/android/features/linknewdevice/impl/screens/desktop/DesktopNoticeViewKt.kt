/*
 * Draws the desktop notice screen as a plain view titled "Link a desktop", with the state's
 * download link as text and Back and Continue buttons.
 */
package io.element.android.features.linknewdevice.impl.screens.desktop

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.appnav.root.RootViewLambda
import io.element.android.libraries.designsystem.components.Plain

object DesktopNoticeViewKt {
    /**
     * Each callback goes both to its button and into RootViewLambda, which also gets the state,
     * modifier, changed flags and id 11.
     */
    fun DesktopNoticeView(state: DesktopNoticeState, onBackClick: Function0<*>, onContinue: Function0<*>, modifier: Modifier, composer: Composer, changed: Int) =
        Plain(composer, RootViewLambda(state = state, action = onBackClick, otherAction = onContinue, modifier = modifier, changedFlags = changed, id = 11), modifier, "Link a desktop", state.downloadUrl, "Back" to onBackClick, "Continue" to onContinue)
}
