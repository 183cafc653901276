package io.element.android.features.lockscreen.impl.unlock

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.call.ui.HeroSpotlightLambda13
import io.element.android.libraries.designsystem.components.PlainView

// The PIN's digit indicators, in their compiled form: how many digits are entered of the PIN's size.
fun PinIndicators(entered: Int, size: Int, changed: Int, composer: Composer, modifier: Modifier) = PlainView(
    composer, "PIN", "●".repeat(entered) + "○".repeat((size - entered).coerceAtLeast(0)), modifier,
    restart = HeroSpotlightLambda13(entered, size, modifier, changed, 3),
)
