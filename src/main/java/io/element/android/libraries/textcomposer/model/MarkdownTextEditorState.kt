package io.element.android.libraries.textcomposer.model

/** The markdown editor's selection and the suggestion it asks for, if any. */
class MarkdownTextEditorState(var selection: IntRange = 0..0, var currentSuggestion: Suggestion? = null)

/** Where a suggestion applies ([start] until [end]) and what it is looked up from ([text], after its trigger). */
data class Suggestion(val start: Int, val end: Int, val type: SuggestionType, val text: String)

enum class SuggestionType { Mention, Room, Command }
