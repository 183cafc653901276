@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package io.element.android.features.rageshake.api.screenshot

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import io.element.android.call.ui.ElementCallScreenLambda16
import io.element.android.libraries.designsystem.components.Restartable

/** A screenshot taken for a bug report, or why none could be. */
sealed interface ImageResult {
    data class Success(val bitmap: Bitmap) : ImageResult

    data class Error(val error: Exception) : ImageResult
}

/** Once in the composition, draws the current activity's window into a bitmap and hands it to [onScreenshot]. */
fun TakeScreenshot(onScreenshot: (Any?) -> Any?, composer: Composer, changed: Int) {
    Restartable(composer, 1218349442, ElementCallScreenLambda16(onScreenshot, changed, 8)) {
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
}
