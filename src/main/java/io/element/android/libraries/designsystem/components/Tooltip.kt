/*
 * Draws a plain tooltip as a padded box on the container colour and gives its content the content
 * colour. Restartable wraps it in a restart group, so a recomposition re-runs it through the
 * registered lambda.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_PARAMETER_TYPE")

package io.element.android.libraries.designsystem.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.TooltipScopeImpl
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** A plain tooltip of a tooltip box: its content on the container colour, in the content colour. */
fun PlainTooltip(scope: TooltipScopeImpl, modifier: Modifier, contentColor: Long, containerColor: Long, shape: Shape, content: ComposableLambdaImpl, composer: Composer, changed: Int) {
    // AnnouncementLambda is built from every argument except the composer and becomes the restart
    // scope of this fixed group key.
    Restartable(composer, -1453112431, AnnouncementLambda(scope, modifier, contentColor, containerColor, shape, content, changed)) {
        // The colours arrive as packed Long values, and toULong turns each back into its Color.
        // The background is drawn before the padding, so the 8 dp inset stays inside the coloured
        // shape.
        Box(modifier.background(Color(containerColor.toULong()), shape).padding(8.dp)) {
            // The content colour is provided only to the content, so text and icons inside use it
            // unless they set their own colour.
            CompositionLocalProvider(LocalContentColor provides Color(contentColor.toULong())) { content.invoke(currentComposer, 0) }
        }
    }
}
