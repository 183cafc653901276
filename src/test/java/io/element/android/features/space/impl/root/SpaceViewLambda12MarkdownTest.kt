/*
 * Feeds text typed into a MarkdownEditText to SpaceViewLambda12 as a selection change at the end
 * of that text. It then checks that the lambda stores the selection in a MarkdownTextEditorState
 * and passes the state's detected suggestion, or null, to its callback. Robolectric supplies the
 * application context the view needs.
 */
package io.element.android.features.space.impl.root

import org.robolectric.RuntimeEnvironment
import io.element.android.libraries.textcomposer.components.markdown.MarkdownEditText
import io.element.android.libraries.textcomposer.model.MarkdownTextEditorState
import io.element.android.libraries.textcomposer.model.Suggestion
import io.element.android.libraries.textcomposer.model.SuggestionType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SpaceViewLambda12MarkdownTest {
    /** Moves the cursor to the end of [text] and returns what the selection-change lambda hands on. */
    private fun select(text: String): Pair<MarkdownTextEditorState, Any?> {
        val view = MarkdownEditText(RuntimeEnvironment.getApplication())
        view.setText(text)
        view.setSelection(text.length)
        val state = MarkdownTextEditorState()
        // Starts as a non-null marker, so a callback that never runs cannot pass for one that
        // hands on null.
        var handed: Any? = "nothing"
        // The selection is collapsed at the end, so start and end are both text.length.
        SpaceViewLambda12(state, view, { s: Any? -> handed = s }, 25).invoke(text.length, text.length)
        assertEquals(text.length..text.length, state.selection)
        return state to handed
    }

    @Test
    fun selectionChangeStoresTheSelectionAndHandsOnTheSuggestion() {
        // In "hello @al" the '@' sits at index 6 and the text ends at 9, so the mention suggestion
        // spans 6 to 9 with the query "al".
        val (state, handed) = select("hello @al")
        assertEquals(Suggestion(6, 9, SuggestionType.Mention, "al"), state.currentSuggestion)
        assertEquals(state.currentSuggestion, handed)
        // A slash at the very start of "/ban" gives a command suggestion spanning 0 to 4, with the
        // slash dropped from the query.
        assertEquals(Suggestion(0, 4, SuggestionType.Command, "ban"), select("/ban").second)
        assertEquals(SuggestionType.Room, (select("see #gar").second as Suggestion).type)
        // The same command after other text, as in "a /ban", yields no suggestion, and neither
        // does text with no trigger character at all.
        assertEquals(null, select("a /ban").second)
        assertEquals(null, select("plain word").second)
    }
}
