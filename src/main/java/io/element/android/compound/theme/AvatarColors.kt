/*
 * Holds one avatar's colour pair: its background and foreground colours.
 */
package io.element.android.compound.theme

import androidx.compose.ui.graphics.Color

public data class AvatarColors(val background: Color, val foreground: Color)
