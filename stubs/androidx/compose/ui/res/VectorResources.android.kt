// Stand-in for Android Compose's vectorResource (Android-only): vector drawables are not parsed here, so
// each resource shows as a plain placeholder, one solid square named after the resource.
@file:JvmName("VectorResources_androidKt")

package androidx.compose.ui.res

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

@Composable
fun ImageVector.Companion.vectorResource(id: Int): ImageVector {
    val name = LocalContext.current.resources.getResourceEntryName(id)
    return ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f)
        .path(fill = SolidColor(Color(0xFF5A5F66))) {
            moveTo(4f, 4f)
            lineTo(20f, 4f)
            lineTo(20f, 20f)
            lineTo(4f, 20f)
            close()
        }
        .build()
}
