// Stand-in for androidx.core's ContentInfoCompat and OnReceiveContentListener (served only as an AAR): on API 31+
// they wrap the platform's ContentInfo and content listener, as here.
package androidx.core.view

import android.content.ClipData
import android.util.Pair
import android.view.ContentInfo
import android.view.View
import androidx.core.util.Predicate

class ContentInfoCompat(private val info: ContentInfo) {
    val clip: ClipData get() = info.clip

    /** The items [predicate] accepts (first) and the others (second); a side with no item is null. */
    fun partition(predicate: Predicate<ClipData.Item>): Pair<ContentInfoCompat?, ContentInfoCompat?> {
        val parts = info.partition { predicate.test(it) }
        return Pair(parts.first?.let(::ContentInfoCompat), parts.second?.let(::ContentInfoCompat))
    }

    fun toContentInfo(): ContentInfo = info
}

fun interface OnReceiveContentListener {
    fun onReceiveContent(view: View, payload: ContentInfoCompat): ContentInfoCompat?
}

object ViewCompat {
    /** Content of [mimeTypes] that reaches [view] goes to [listener]; what it hands back gets the view's own handling. */
    @JvmStatic
    fun setOnReceiveContentListener(view: View, mimeTypes: Array<String>?, listener: OnReceiveContentListener?) {
        view.setOnReceiveContentListener(mimeTypes, listener?.let { l -> android.view.OnReceiveContentListener { v, payload -> l.onReceiveContent(v, ContentInfoCompat(payload))?.toContentInfo() } })
    }
}
