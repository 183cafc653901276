/*
 * Draws a location pin through Plain, titled Pin with its variant as the value and EmptyViewLambda
 * as the restart lambda.
 */
package io.element.android.libraries.designsystem.components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.libraries.ui.common.nodes.EmptyViewLambda

fun LocationPin(variant: PinVariant, modifier: Modifier, composer: Composer, changed: Int) =
    Plain(composer, EmptyViewLambda(changed, 15, variant, modifier), modifier, "Pin", variant)
