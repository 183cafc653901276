@file:Suppress("UNCHECKED_CAST")

// A merged lambda of the app that the shrinker filed under foundation's package.
package androidx.compose.foundation.text

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import io.element.android.features.messages.impl.pinned.list.PinnedMessagesListState

/** Id 2: the pinned-messages list's items, each clickable (the first callback gets the item). */
class `CoreTextFieldKt$$ExternalSyntheticLambda6`(
    private val filled: PinnedMessagesListState.Filled,
    private val flag: Boolean,
    private val onClick: Function1<*, *>,
    private val onLongClick: Function1<*, *>,
    private val onLinkClick: Function1<*, *>,
    private val content: Function2<*, *, *>,
    private val id: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(filled.items.size) { i ->
            BasicText(filled.items[i], Modifier.clickable { (onClick as (Any?) -> Any?)(filled.items[i]) })
        }
    }
}
