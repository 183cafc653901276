package io.element.android.libraries.textcomposer.components.markdown

import android.content.Context
import android.text.Editable
import android.text.Selection
import android.widget.EditText
import io.element.android.libraries.textcomposer.model.Suggestion
import io.element.android.libraries.textcomposer.model.SuggestionType

/** The markdown composer's text field. */
class MarkdownEditText(context: Context) : EditText(context)

/**
 * The suggestion for the word that ends at the cursor: `@` asks for a member, `#` for a room, and `/` at the start of the
 * message for a command; any other word asks for none.
 */
fun checkSuggestionNeeded(text: Editable?): Suggestion? {
    val end = if (text == null) -1 else Selection.getSelectionEnd(text)
    if (text == null || end <= 0) return null
    val start = text.lastIndexOfAny(charArrayOf(' ', '\n'), end - 1) + 1
    if (start >= end) return null
    val type = when (text[start]) {
        '@' -> SuggestionType.Mention
        '#' -> SuggestionType.Room
        '/' -> if (start == 0) SuggestionType.Command else return null
        else -> return null
    }
    return Suggestion(start, end, type, text.substring(start + 1, end))
}
