package org.maplibre.compose.map

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.BasicText
import androidx.compose.ui.Modifier

/** Merged lambda (id 6): the items of a list as rows; the selected one is marked and a click hands its index on. */
class `MapRuntimeKt$$ExternalSyntheticLambda5`(val items: List<*>, val selected: Int?, val onClick: Function1<Int, *>, val id: Int) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        scope.items(items.size) { i ->
            BasicText((if (i == selected) "✓ " else "") + items[i], Modifier.clickable { onClick(i) })
        }
    }
}
