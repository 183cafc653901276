package io.element.android.compound.theme

import androidx.compose.runtime.Composer
import io.element.android.compound.tokens.generated.SemanticColors
import io.element.android.compound.tokens.generated.compoundColorsLight

/** The app's theme, read in the compiled form (the light palette). */
object ElementTheme {
    @Suppress("UNUSED_PARAMETER")
    fun getColors(composer: Composer): SemanticColors = compoundColorsLight
}
