// The app's invite view, in the host class the shrinker put it in (under Coil's name).
package coil3.util

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.appnav.root.RootViewLambda
import io.element.android.features.invite.api.acceptdecline.AcceptDeclineInviteState
import io.element.android.libraries.designsystem.components.Plain

/**
 * Holds the invite view, which takes the composer and change flags as explicit arguments.
 */
object UtilsKt {
    /**
     * Both callbacks fill RootViewLambda's two action slots and are also paired with the Accept
     * and Decline labels. The detail is null, so only the title and the two labels carry text.
     */
    fun AcceptDeclineInviteView(state: AcceptDeclineInviteState, onAcceptInvite: Function1<*, *>, onDeclineInvite: Function1<*, *>, modifier: Modifier, composer: Composer, changed: Int) =
        Plain(composer, RootViewLambda(state = state, action = onAcceptInvite, otherAction = onDeclineInvite, modifier = modifier, changedFlags = changed, id = 8), modifier, "Invite", null, "Accept" to onAcceptInvite, "Decline" to onDeclineInvite)
}
