package io.element.android.features.messages.impl.timeline

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.call.ui.CallTileLambda8
import io.element.android.libraries.designsystem.components.PlainView

// A sample of the timeline, in its compiled form.
fun TimelineSample(defaults: Int, changed: Int, composer: Composer, modifier: Modifier) =
    PlainView(composer, "Timeline sample", modifier = modifier, restart = CallTileLambda8(defaults, modifier, changed, 6))
