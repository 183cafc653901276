package io.element.android.libraries.troubleshoot.impl.history

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.libraries.designsystem.components.Plain
import io.element.android.libraries.textcomposer.ComposerModeViewLambda

fun PushHistoryView(state: PushHistoryState, onDone: Function0<*>, modifier: Modifier, composer: Composer, changed: Int) =
    Plain(composer, ComposerModeViewLambda(state, onDone, modifier, changed, 23), modifier, "Push history", "Pushes: ${state.pushCounter}", "Done" to onDone)
