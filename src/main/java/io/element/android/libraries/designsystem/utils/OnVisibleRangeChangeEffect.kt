/*
 * Collects the first-to-last visible item indexes of a LazyListState inside a LaunchedEffect keyed
 * on that state, and passes each new range to the callback.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package io.element.android.libraries.designsystem.utils

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import io.element.android.libraries.designsystem.components.Restartable
import kotlinx.coroutines.flow.distinctUntilChanged
import io.element.android.libraries.ui.common.nodes.EmptyViewLambda

/** Hands the range of visible item indexes of [state] to [onChange] each time it changes. */
fun OnVisibleRangeChangeEffect(state: LazyListState, onChange: Function1<Any?, *>, composer: Composer, changed: Int) {
    Restartable(composer, 0x0b5e, EmptyViewLambda(changed, 17, state, onChange)) {
        LaunchedEffect(state) {
            // With no visible items the range is 0..-1, which is empty. With items 3 through 7
            // shown it is 3..7, and distinctUntilChanged skips scrolls that keep the same indexes.
            snapshotFlow { state.layoutInfo.visibleItemsInfo.let { (it.firstOrNull()?.index ?: 0)..(it.lastOrNull()?.index ?: -1) } }
                .distinctUntilChanged().collect { onChange(it) }
        }
    }
}
