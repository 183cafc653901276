package io.element.android.call.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.libraries.designsystem.components.PlainView

// The hero spotlight's page indicators, in their compiled form: the current page (from 0) of a count.
fun HeroDots(current: Int, count: Int, changed: Int, composer: Composer, modifier: Modifier) = PlainView(
    composer, "Pages", (0 until count).joinToString(" ") { if (it == current) "●" else "○" }, modifier,
    restart = HeroSpotlightLambda13(current, count, modifier, changed, 0),
)

fun HeroPositionPill(current: Int, count: Int, changed: Int, composer: Composer, modifier: Modifier) = PlainView(
    composer, "Spotlight", "${current + 1} / $count", modifier, restart = HeroSpotlightLambda13(current, count, modifier, changed, 1),
)
