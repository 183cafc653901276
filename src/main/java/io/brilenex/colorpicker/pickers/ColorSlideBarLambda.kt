/*
 * Works as one function with three roles chosen by classId: turning touches into a 0..1 bar
 * position, turning touches into an offset clamped to a measured area, or drawing a round
 * selector. The first state holds the measured IntSize for touches but the selected Color for
 * drawing. The second receives the touch result and supplies the circle centre.
 */
package io.brilenex.colorpicker.pickers

import android.view.MotionEvent
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.IntSize
import kotlin.jvm.internal.Lambda
import kotlin.ranges.coerceIn

// classId 0: horizontal slider touch, 1: 2D picker touch, otherwise: draws the selector circle.
class ColorSlideBarLambda(
    private val slideBarSize: MutableState<Any?>,
    private val progress: MutableState<Any?>,
    private val classId: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {

    override operator fun invoke(value: Any?): Any? {
        return when (classId) {
            0 -> {
                val event = value as MotionEvent
                when (event.action) {
                    MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                        // Only press and move update progress, so lifting the finger keeps the
                        // last value. With a width of 400, x = 100 gives 0.25, and x = -20 or 500
                        // clamp to 0 or 1.
                        progress.value = (event.x / (slideBarSize.value as IntSize).width).coerceIn(0.0f, 1.0f)
                    }
                }
                true
            }
            1 -> {
                val event = value as MotionEvent
                when (event.action) {
                    MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                        // Each axis is clamped separately to the measured size: for 300 by 200, a
                        // touch at (350, -10) becomes Offset(300, 0).
                        progress.value = Offset(
                            event.x.coerceIn(
                                0.0f, (slideBarSize.value as IntSize).width.toFloat()
                            ), event.y.coerceIn(
                                0.0f, (slideBarSize.value as IntSize).height.toFloat()
                            )
                        )
                    }
                }
                true
            }
            else -> {
                val scope = value as DrawScope
                // Alpha is forced to 1 so the fill stays opaque even for a translucent selected
                // colour. The white 5-pixel ring and then the thin light gray ring are drawn over
                // it with the same centre and radius.
                scope.drawCircle(
                    color = ((slideBarSize.value as Color).copy(alpha = 1.0f)),
                    radius = 30.0f, center = (progress.value as Offset)
                )
                scope.drawCircle(
                    color = Color.White,
                    radius = 30.0f,
                    center = (progress.value as Offset),
                    style = Stroke(width = 5.0f)
                )
                scope.drawCircle(
                    color = Color.LightGray,
                    radius = 30.0f,
                    center = (progress.value as Offset),
                    style = Stroke(width = 1.0f)
                )
                Unit
            }
        }
    }
}
