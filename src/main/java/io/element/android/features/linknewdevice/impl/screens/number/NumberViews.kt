package io.element.android.features.linknewdevice.impl.screens.number

import androidx.compose.runtime.Composer
import io.element.android.call.ui.CallTileStatsLambda1
import io.element.android.libraries.designsystem.components.PlainView

// The number screen's parts, in their compiled form.

/** The screen's explanation. */
fun Content(text: String, composer: Composer?, changed: Int) = PlainView(composer!!, text, restart = CallTileStatsLambda1(text, changed, 7))

/** The number's digits, spaced apart. */
fun Digits(text: String, composer: Composer?, changed: Int) =
    PlainView(composer!!, text.toList().joinToString(" "), restart = CallTileStatsLambda1(text, changed, 8))
