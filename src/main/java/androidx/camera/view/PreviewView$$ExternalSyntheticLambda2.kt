@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

// A merged lambda of the app, in the package the shrinker put it in (under CameraX's name): id 20 places a spaced row's items at its start.
package androidx.camera.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.LayoutDirection

class `PreviewView$$ExternalSyntheticLambda2`(private val id: Int) : Arrangement.SpacingAlignmentCalculator {
    override fun align(size: Int, layoutDirection: LayoutDirection): Int = Alignment.Start.align(0, size, layoutDirection)
}
