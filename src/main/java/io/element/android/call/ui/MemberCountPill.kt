package io.element.android.call.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.libraries.designsystem.components.PlainView

// The call stage's member count pill, in its compiled form.
fun MemberCountPill(defaults: Int, changed: Int, composer: Composer, modifier: Modifier) =
    PlainView(composer, "Members", modifier = modifier, restart = CallTileLambda8(defaults, modifier, changed, 3))
