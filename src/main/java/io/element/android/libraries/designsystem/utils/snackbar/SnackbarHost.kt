package io.element.android.libraries.designsystem.utils.snackbar

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.libraries.designsystem.components.Plain
import io.element.android.libraries.ui.common.nodes.EmptyViewLambda

/** Shows the snackbar that [state] holds now, if any. */
fun SnackbarHost(state: SnackbarHostState, modifier: Modifier, composer: Composer, changed: Int, defaults: Int) =
    Plain(composer, EmptyViewLambda(state, modifier, changed, defaults, 18), modifier, "Snackbar", state.currentSnackbarData?.visuals?.message)
