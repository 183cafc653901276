package io.element.android.libraries.troubleshoot.impl.history

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import io.element.android.libraries.designsystem.components.Plain

/** The push history's top-bar actions: a button that toggles showing only the failed pushes. */
class PushHistoryTopBarActions(val menuState: MutableState<*>, val state: PushHistoryState) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        Plain(composer, null, null, "Errors only: ${state.showOnlyErrors}", null,
            "Toggle" to { state.eventSink(PushHistoryEvent.SetShowOnlyErrors(!state.showOnlyErrors)) })
    }
}
