/*
 * Converts touch events into clamped positions through one lambda class whose third argument picks
 * the mode. Mode 0 turns a horizontal touch into a fraction of the bar width. Mode 1 turns a touch
 * into an offset kept inside the measured box.
 */
package io.brilenex.colorpicker.pickers

import android.view.MotionEvent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ColorSlideBarLambdaTest {
    /**
     * Down time, event time and meta state are all zero; only the action and coordinates matter to
     * the lambda.
     */
    private fun touch(action: Int, x: Float, y: Float) = MotionEvent.obtain(0L, 0L, action, x, y, 0)

    @Test
    fun slideBarTouchBecomesClampedFraction() {
        val size: MutableState<Any?> = mutableStateOf(IntSize(200, 40))
        val progress: MutableState<Any?> = mutableStateOf(0.5f)
        val lambda = ColorSlideBarLambda(size, progress, 0)
        // On a bar 200 wide, x=50 gives 50/200 = 0.25.
        lambda(touch(MotionEvent.ACTION_DOWN, 50f, 0f))
        assertEquals(0.25f, progress.value)
        // x=250 gives 1.25, which is clamped to 1.0.
        lambda(touch(MotionEvent.ACTION_MOVE, 250f, 0f))
        assertEquals(1.0f, progress.value)
        // An UP event is consumed, so the lambda returns `true`, but it leaves progress where the
        // last move put it, even at x=-10.
        assertEquals(true, lambda(touch(MotionEvent.ACTION_UP, -10f, 0f)))
        assertEquals(1.0f, progress.value)
    }

    @Test
    fun pickerTouchIsClampedToTheBox() {
        val size: MutableState<Any?> = mutableStateOf(IntSize(300, 200))
        val position: MutableState<Any?> = mutableStateOf(Offset.Zero)
        // In the 300 by 200 box, x=320 is clamped to 300 and y=-5 is clamped to 0.
        ColorSlideBarLambda(size, position, 1)(touch(MotionEvent.ACTION_MOVE, 320f, -5f))
        assertEquals(Offset(300f, 0f), position.value)
    }
}
