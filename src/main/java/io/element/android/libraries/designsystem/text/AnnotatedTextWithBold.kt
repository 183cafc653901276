/*
 * Builds an AnnotatedString of the whole text and bolds only the first match of the given
 * substring.
 */
package io.element.android.libraries.designsystem.text

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight

/** [text] with its first occurrence of [boldText] in bold. */
fun annotatedTextWithBold(text: String, boldText: String): AnnotatedString = buildAnnotatedString {
    append(text)
    val start = text.indexOf(boldText)
    // indexOf gives -1 when the substring is absent, so the text stays plain; with text "cab" and
    // boldText "ab" the bold span covers indexes 1 until 3.
    if (start >= 0) addStyle(SpanStyle(fontWeight = FontWeight.Bold), start, start + boldText.length)
}
