/*
 * Supplies the call screen's look: a palette with one built-in Dark instance, placeholder icon
 * vectors and two text styles, all gathered under ElementCallTheme. The colors getter reads
 * LocalElementCallStyle during composition, so it works only inside a composable, and it falls
 * back to Dark when no style is provided.
 */
package io.element.android.call.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The call screen's palette. */
class ElementCallColors(
    val bgSubtleSecondary: Color, val iconPrimary: Color, val textPrimary: Color, val bgCanvas: Color, val controlsScrim: Color,
    val borderControl: Color, val sharingBanner: Color, val onOverlay: Color,
) {
    companion object {
        /**
         * Dark is the palette every ElementCallStyle gets unless it is given another, and it is
         * the theme's fallback.
         */
        val Dark = ElementCallColors(
            bgSubtleSecondary = Color(0xFF26282D), iconPrimary = Color.White, textPrimary = Color.White, bgCanvas = Color(0xFF101317),
            controlsScrim = Color(0xCC000000), borderControl = Color(0xFF3C4045), sharingBanner = Color(0xFF0467DD), onOverlay = Color.White,
        )
    }
}

/** The call screen's icons; each is a plain placeholder, one solid circle named after the icon. */
object ElementCallIcons {
    val handRaised = placeholder("handRaised")
    val shareScreenActive = placeholder("shareScreenActive")

    /**
     * Draws one filled circle on a 24 by 24 grid: it starts at (2, 12) and sweeps two large arcs
     * of radius 10 through (22, 12) and back, so the circle sits centred at (12, 12) with a 2-unit
     * margin.
     */
    fun placeholder(name: String) = ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f)
        .path(fill = SolidColor(Color(0xFFE0A526))) {
            moveTo(2f, 12f)
            arcTo(10f, 10f, 0f, true, true, 22f, 12f)
            arcTo(10f, 10f, 0f, true, true, 2f, 12f)
            close()
        }
        .build()
}

object ElementCallTypography {
    val bodyMdRegular = TextStyle(fontSize = 16.sp, lineHeight = 22.sp)
    val bodySmMedium = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = androidx.compose.ui.text.font.FontWeight.Medium)
}

/** The call screen's theme: the palette of the style provided, else Dark. */
object ElementCallTheme {
    val colors: ElementCallColors
        /**
         * Resolved on every read, so a newly provided style takes effect at once.
         */
        @Composable get() = LocalElementCallStyle.current?.colors ?: ElementCallColors.Dark
    val icons = ElementCallIcons
    val typography = ElementCallTypography
}
