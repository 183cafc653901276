@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package io.element.android.libraries.core.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** foundation-layout's padding and spaced arrangement with their Dp values as floats, under names Java can call. */
object OffsetKt {
    @JvmStatic
    fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    @JvmStatic
    fun spacedAligned(space: Float, rtlMirror: Boolean, alignment: Arrangement.SpacingAlignmentCalculator): Arrangement.HorizontalOrVertical =
        Arrangement.SpacedAligned(space.dp, rtlMirror, alignment)
}
