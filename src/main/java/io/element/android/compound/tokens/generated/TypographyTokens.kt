/*
 * Holds the theme's fixed text styles, each with a font size and line height in sp.
 */
package io.element.android.compound.tokens.generated

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The theme's text styles. */
object TypographyTokens {
    val fontBodySmRegular = TextStyle(fontSize = 14.sp, lineHeight = 20.sp)
    val fontBodyMdRegular = TextStyle(fontSize = 16.sp, lineHeight = 22.sp)
    /**
     * Built with copy, so it keeps 16/22 sp and changes only the weight.
     */
    val fontBodyMdMedium = fontBodyMdRegular.copy(fontWeight = FontWeight.Medium)
    val fontBodyLgMedium = TextStyle(fontSize = 17.sp, lineHeight = 24.sp, fontWeight = FontWeight.Medium)
}
