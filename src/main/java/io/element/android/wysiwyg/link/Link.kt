package io.element.android.wysiwyg.link

/** A link of the rich text editor: where it points and the text it shows. */
data class Link(val url: String, val text: String)
