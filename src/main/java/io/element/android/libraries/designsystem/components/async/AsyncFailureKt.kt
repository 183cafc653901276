/*
 * Holds the async loading view, which PlainView draws as a column showing only the title Loading….
 */
package io.element.android.libraries.designsystem.components.async

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.call.ui.CallTileLambda8
import io.element.android.libraries.designsystem.components.PlainView

// The async states' views in their compiled form.
object AsyncFailureKt {
    /**
     * Restarts through CallTileLambda8, built from modifier, changed, defaults and 7.
     */
    @JvmStatic
    fun AsyncLoading(changed: Int, defaults: Int, composer: Composer, modifier: Modifier) =
        PlainView(composer, "Loading…", modifier = modifier, restart = CallTileLambda8(modifier, changed, defaults, 7))
}
