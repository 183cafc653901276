// Stand-in for Android Compose's AndroidParagraph (Android-only): a laid-out paragraph that paints on a canvas,
// here through the desktop paragraph it wraps.
package androidx.compose.ui.text

import androidx.compose.ui.graphics.Canvas

class AndroidParagraph(private val paragraph: Paragraph) {
    fun paint(canvas: Canvas) = paragraph.paint(canvas)
}
