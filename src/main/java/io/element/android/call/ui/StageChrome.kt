@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_PARAMETER_TYPE")

package io.element.android.call.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideOutVertically
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import io.element.android.libraries.designsystem.components.Restartable

/**
 * The stage's chrome in its compiled form: [content] fades in and out with [visible], sliding out
 * towards [exitAlignment] (top or bottom); with [noAnimations] it shows or hides at once.
 */
fun StageChrome(
    visible: Boolean, exitAlignment: BiasAlignment.Vertical, noAnimations: Boolean, modifier: Modifier?,
    content: ComposableLambdaImpl, composer: Composer, changed: Int, defaults: Int,
) {
    Restartable(composer, -1530036443, ElementCallScreenLambda26(visible, exitAlignment, noAnimations, modifier ?: Modifier, content, changed, defaults)) {
        val down = exitAlignment.bias > 0
        AnimatedVisibility(
            visible, modifier ?: Modifier,
            enter = if (noAnimations) fadeIn(snap()) else fadeIn(),
            exit = if (noAnimations) fadeOut(snap()) else fadeOut() + slideOutVertically { if (down) it else -it },
        ) { content.invoke(currentComposer, 0) }
    }
}

private fun snap() = androidx.compose.animation.core.snap<Float>()

/** The stage's chrome as the call screen calls it. */
@Composable
fun StageChrome(visible: Boolean, exitAlignment: Alignment.Vertical, noAnimations: Boolean, modifier: Modifier = Modifier, content: @Composable () -> Unit) =
    StageChrome(visible, exitAlignment as BiasAlignment.Vertical, noAnimations, modifier, content as Any as ComposableLambdaImpl, currentComposer, 0, 0)
