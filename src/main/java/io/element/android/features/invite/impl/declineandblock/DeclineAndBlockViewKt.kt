/*
 * Renders the decline-and-block screen through Plain under the title Decline and block, pairing
 * Back with onBackClick and Decline with onDone. RootViewLambda captures the state, both
 * callbacks, the modifier, the changed flags and 10.
 */
package io.element.android.features.invite.impl.declineandblock

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.appnav.root.RootViewLambda
import io.element.android.libraries.designsystem.components.Plain

object DeclineAndBlockViewKt {
    fun DeclineAndBlockView(state: DeclineAndBlockState, onBackClick: Function0<*>, onDone: Function0<*>, modifier: Modifier, composer: Composer, changed: Int) =
        Plain(composer, RootViewLambda(state = state, action = onBackClick, otherAction = onDone, modifier = modifier, changedFlags = changed, id = 10), modifier, "Decline and block", null, "Back" to onBackClick, "Decline" to onDone)
}
