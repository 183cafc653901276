/*
 * Renders the accept/decline invite view inside a restartable group keyed by a fixed number.
 * RootViewLambda holds the view, the state, both callbacks and the changed flags.
 */
package io.element.android.features.invite.impl.acceptdecline

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import coil3.util.UtilsKt
import io.element.android.appnav.root.RootViewLambda
import io.element.android.features.invite.api.acceptdecline.AcceptDeclineInviteState
import io.element.android.libraries.designsystem.components.Restartable

class DefaultAcceptDeclineInviteView {
    fun Render(state: AcceptDeclineInviteState, onAcceptInvite: Function1<*, *>, onDeclineInvite: Function1<*, *>, composer: Composer, changed: Int) =
        Restartable(composer, -1817532945, RootViewLambda(this, state, onAcceptInvite, onDeclineInvite, changed)) {
            // Uses currentComposer inside the group instead of the composer argument, with the
            // empty Modifier and 0 as the changed flags.
            UtilsKt.AcceptDeclineInviteView(state, onAcceptInvite, onDeclineInvite, Modifier, currentComposer, 0)
        }
}
