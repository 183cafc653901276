/*
 * Checks EditorEditText's receive-content path: a pasted clip holding an image URI and a text item
 * sends only the URI to the rich-content listener and inserts only the text into the editor.
 */
package io.element.android.wysiwyg

import android.content.ClipData
import android.content.ClipDescription
import android.net.Uri
import android.view.ContentInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EditorEditTextTest {
    @Test
    fun `pasted image URIs go to the listener and the rest is inserted as text`() {
        val editor = EditorEditText(RuntimeEnvironment.getApplication())
        val uris = mutableListOf<Uri>()
        editor.setOnRichContentSelected { uris += it }
        val image = Uri.parse("content://media/1")
        // The description declares both MIME types, and the first item carries the image URI.
        val clip = ClipData(ClipDescription("paste", arrayOf("image/png", "text/plain")), ClipData.Item(image))
        clip.addItem(ClipData.Item("hello"))
        // SOURCE_CLIPBOARD makes the content arrive the way a paste does.
        editor.performReceiveContent(ContentInfo.Builder(clip, ContentInfo.SOURCE_CLIPBOARD).build())
        assertEquals(listOf(image), uris)
        // The URI is not added to the editor as text.
        assertEquals("hello", editor.text.toString())
    }
}
