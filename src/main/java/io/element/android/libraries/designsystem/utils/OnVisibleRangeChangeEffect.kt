@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package io.element.android.libraries.designsystem.utils

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import io.element.android.libraries.ui.common.nodes.`EmptyViewKt$$ExternalSyntheticLambda0` as EmptyViewLambda

/** Hands the range of visible item indexes of [state] to [onChange] each time it changes. */
fun OnVisibleRangeChangeEffect(state: LazyListState, onChange: Function1<Any?, *>, composer: Composer, changed: Int) {
    val c = composer.startRestartGroup(0x0b5e)
    val body: @Composable () -> Unit = {
        LaunchedEffect(state) {
            snapshotFlow { state.layoutInfo.visibleItemsInfo.let { (it.firstOrNull()?.index ?: 0)..(it.lastOrNull()?.index ?: -1) } }
                .distinctUntilChanged().collect { onChange(it) }
        }
    }
    (body as Any as ComposableLambda).invoke(c, 1)
    c.endRestartGroup()?.updateScope(EmptyViewLambda(changed, 17, state, onChange) as (Composer, Int) -> Unit)
}
