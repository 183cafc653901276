package io.element.android.libraries.troubleshoot.impl.history

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.libraries.designsystem.components.Plain
import io.element.android.libraries.textcomposer.ComposerModeViewLambda

/** The push-history screen: the count, one line per push, a toggle for the failed ones only, and Done. */
fun PushHistoryView(state: PushHistoryState, onDone: Function0<*>, modifier: Modifier, composer: Composer, changed: Int) =
    Plain(
        composer, ComposerModeViewLambda(state, onDone, modifier, changed, 23), modifier, "Push history",
        (listOf("Pushes: ${state.pushCounter}") + state.pushHistoryItems.map {
            "${it.pushDate} ${it.providerInfo} ${if (it.hasBeenResolved) "resolved" else "failed: ${it.comment}"}"
        }).joinToString("\n"),
        (if (state.showOnlyErrors) "Show all" else "Show only errors") to { state.eventSink(PushHistoryEvent.SetShowOnlyErrors(!state.showOnlyErrors)) },
        "Done" to onDone,
    )
