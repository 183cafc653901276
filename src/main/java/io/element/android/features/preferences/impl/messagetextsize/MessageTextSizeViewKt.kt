/*
 * Draws the message text size screen. The percentage becomes the shown value, so 120 is shown as
 * "120%". The renderer is passed only to RootViewLambda as otherAction, so Plain never receives
 * it.
 */
package io.element.android.features.preferences.impl.messagetextsize

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.appnav.root.RootViewLambda
import io.element.android.features.messages.impl.timeline.DefaultTimelineSampleRenderer
import io.element.android.libraries.designsystem.components.Plain

object MessageTextSizeViewKt {
    /**
     * onBackClick is the lambda's action and also Plain's "Back" entry, so both see the same
     * callback.
     */
    fun MessageTextSizeView(state: MessageTextSizeState, renderer: DefaultTimelineSampleRenderer, onBackClick: Function0<*>, modifier: Modifier, composer: Composer, changed: Int) =
        Plain(composer, RootViewLambda(state = state, action = onBackClick, otherAction = renderer, modifier = modifier, changedFlags = changed, id = 29), modifier, "Message text size", "${state.textSizePercent}%", "Back" to onBackClick)
}
