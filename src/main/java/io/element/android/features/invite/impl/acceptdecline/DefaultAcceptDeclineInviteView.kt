@file:Suppress("UNCHECKED_CAST")

package io.element.android.features.invite.impl.acceptdecline

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import coil3.util.UtilsKt
import io.element.android.appnav.root.RootViewLambda
import io.element.android.features.invite.api.acceptdecline.AcceptDeclineInviteState

class DefaultAcceptDeclineInviteView {
    fun Render(state: AcceptDeclineInviteState, onAcceptInvite: Function1<*, *>, onDeclineInvite: Function1<*, *>, composer: Composer, changed: Int) {
        val c = composer.startRestartGroup(-1817532945)
        UtilsKt.AcceptDeclineInviteView(state, onAcceptInvite, onDeclineInvite, Modifier, c, 0)
        c.endRestartGroup()?.updateScope(RootViewLambda(this, state, onAcceptInvite, onDeclineInvite, changed) as (Composer, Int) -> Unit)
    }
}
