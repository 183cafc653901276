/*
 * Stand-in for androidx.activity.compose's setContent (served only as an AAR): the activity's content is
 * composed on a headless desktop Compose scene the size of its display instead of in its window; the
 * activity keeps the scene that this hands back, so its content can be drawn and read.
 */
package androidx.activity.compose

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.unit.Density

fun Activity.setContent(content: @Composable () -> Unit): ImageComposeScene = resources.displayMetrics.let {
    ImageComposeScene(it.widthPixels, it.heightPixels, Density(it.density), content = content)
}
