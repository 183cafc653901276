/*
 * Exposes the classic login root view as a static call that passes a Sign in title to PlainView.
 */
package io.element.android.features.login.impl.screens.classic.root

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.call.ui.CallTileLambda8
import io.element.android.libraries.designsystem.components.PlainView

// The classic login root view in its compiled form.
object RootViewKt {
    /**
     * The restart lambda gets the modifier, changed flags and defaults with tag 4, and
     * OnBoardingLogo passes them in another order with tag 5.
     */
    @JvmStatic
    fun RootView(changed: Int, defaults: Int, composer: Composer, modifier: Modifier) =
        PlainView(composer, "Sign in", modifier = modifier, restart = CallTileLambda8(modifier, changed, defaults, 4))
}
