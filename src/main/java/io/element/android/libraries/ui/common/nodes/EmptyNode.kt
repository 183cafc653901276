package io.element.android.libraries.ui.common.nodes

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.libraries.designsystem.components.Plain

/** What an empty node shows in place of its screen. */
class EmptyState(val message: String)

fun EmptyView(state: EmptyState, modifier: Modifier, composer: Composer, changed: Int) =
    Plain(composer, EmptyViewLambda(state, modifier, changed, changed, 0), modifier, "Nothing here", state.message)
