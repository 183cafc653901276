package io.element.android.features.lockscreen.impl.unlock

import androidx.compose.runtime.Composer
import io.element.android.call.ui.CallTileStatsLambda1
import io.element.android.libraries.designsystem.components.PlainView

/** The PIN typed so far, each digit hidden as a dot, in its compiled form. */
fun Digits(text: String, composer: Composer?, changed: Int) =
    PlainView(composer!!, "PIN", "•".repeat(text.length), restart = CallTileStatsLambda1(text, changed, 11))
