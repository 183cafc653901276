package io.element.android.features.login.impl.screens.onboarding

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.call.ui.CallTileLambda8
import io.element.android.libraries.designsystem.components.PlainView

// The onboarding screen's pieces in their compiled form.
object OnBoardingViewKt {
    @JvmStatic
    fun OnBoardingLogo(defaults: Int, changed: Int, composer: Composer, modifier: Modifier) =
        PlainView(composer, "Logo", modifier = modifier, restart = CallTileLambda8(defaults, modifier, changed, 5))
}
