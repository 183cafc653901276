@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package io.element.android.features.rageshake.api.screenshot

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.platform.LocalContext
import io.element.android.call.ui.ElementCallScreenLambda16

/** A screenshot taken for a bug report, or why none could be. */
sealed interface ImageResult {
    data class Success(val bitmap: Bitmap) : ImageResult

    data class Error(val error: Exception) : ImageResult
}

/** Once in the composition, draws the current activity's window into a bitmap and hands it to [onScreenshot]. */
fun TakeScreenshot(onScreenshot: (Any?) -> Any?, composer: Composer, changed: Int) {
    val c = composer.startRestartGroup(1218349442)
    val content: @Composable () -> Unit = {
        val activity = LocalContext.current as? Activity
        LaunchedEffect(Unit) {
            onScreenshot(
                runCatching {
                    val view = checkNotNull(activity) { "No activity to take a screenshot of" }.window.decorView
                    Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
                        .also { view.draw(Canvas(it)) }
                }.fold({ ImageResult.Success(it) }, { ImageResult.Error(it as? Exception ?: Exception(it)) }),
            )
        }
    }
    (content as Any as ComposableLambda).invoke(c, 1)
    c.endRestartGroup()?.updateScope(ElementCallScreenLambda16(onScreenshot, changed, 8) as (Composer, Int) -> Unit)
}
