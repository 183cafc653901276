/*
 * Shows the state's feature names under "Labs" with a Back action. SpaceViewLambda12 gets the same
 * arguments and the trailing 1.
 */
package io.element.android.features.preferences.impl.labs

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.features.space.impl.root.SpaceViewLambda12
import io.element.android.libraries.designsystem.components.Plain

class LabsState(val features: List<String>)

fun LabsView(state: LabsState, onBackClick: Function0<*>, modifier: Modifier, composer: Composer, changed: Int) =
    Plain(composer, SpaceViewLambda12(state, onBackClick, modifier, changed, 1), modifier, "Labs", state.features, "Back" to onBackClick)
