package io.element.android.wysiwyg

import android.content.Context
import android.net.Uri
import android.widget.EditText
import androidx.core.view.ViewCompat
import io.element.android.wysiwyg.internal.utils.UriContentListener

/** The rich-text editor's text field. */
class EditorEditText(context: Context) : EditText(context) {
    /** Pasted or dropped images go to [onContent] as URIs; other content is inserted as usual. No listener, no rich content. */
    fun setOnRichContentSelected(onContent: ((Uri) -> Unit)?) {
        ViewCompat.setOnReceiveContentListener(this, arrayOf("image/*"), onContent?.let { UriContentListener(0, it) })
    }
}
