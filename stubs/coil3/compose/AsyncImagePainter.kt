// Stand-in for coil-compose's AsyncImagePainter (Coil's Android build is served only as AARs):
// the painter state that a request's target updates while it loads.
package coil3.compose

import android.content.Context
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import coil3.Extras
import coil3.Image

public class AsyncImagePainter {
    public sealed class State(public open val painter: Painter?) {
        public data object Empty : State(null)
        public data class Loading(override val painter: Painter?) : State(painter)
    }

    public var painter: Painter? = null
    public var state: State = State.Empty

    public fun updateState(state: State) {
        painter = state.painter
        this.state = state
    }
}

/** Draws nothing of its own: it gives the image's size to the layout. */
public class ImagePainter(public val image: Image) : Painter() {
    override val intrinsicSize: Size get() = Size(image.width.toFloat(), image.height.toFloat())
    override fun DrawScope.onDraw() {}
}

public fun Image.asPainter(context: Context): Painter = ImagePainter(this)

public val useExistingImageAsPlaceholderKey: Extras.Key<Boolean> = Extras.Key(false)
