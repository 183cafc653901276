/*
 * Draws a Start and a Stop button, each as a PlainView with a fixed label and the caller's
 * modifier. Each passes its modifier and changed flags to a restart lambda, and the two differ
 * only in the last argument given to it.
 */
package io.element.android.call.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.libraries.designsystem.components.PlainView

// The start and stop buttons, in their compiled form.
fun StartButton(modifier: Modifier, composer: Composer, changed: Int) =
    PlainView(composer, "Start", modifier = modifier, restart = CallTileLambda8(modifier, changed, 13))

fun StopButton(modifier: Modifier, composer: Composer, changed: Int) =
    PlainView(composer, "Stop", modifier = modifier, restart = CallTileLambda8(modifier, changed, 14))
