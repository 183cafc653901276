/*
 * Passes the change-server screen to Plain with its title, the state's homeserver, and Back and
 * Continue each paired with its callback.
 */
package io.element.android.features.login.impl.changeserver

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.appnav.root.RootViewLambda
import io.element.android.libraries.designsystem.components.Plain

object ChangeServerViewKt {
    /**
     * The same state, callbacks, modifier and changed flags also go into a RootViewLambda with id
     * 15, while the other views here that build one pass 17, 18 and 19.
     */
    fun ChangeServerView(state: ChangeServerState, onBackClick: Function0<*>, onSuccess: Function0<*>, modifier: Modifier, composer: Composer, changed: Int) =
        Plain(composer, RootViewLambda(state = state, action = onBackClick, otherAction = onSuccess, modifier = modifier, changedFlags = changed, id = 15), modifier, "Change account provider", state.homeserver, "Back" to onBackClick, "Continue" to onSuccess)
}
