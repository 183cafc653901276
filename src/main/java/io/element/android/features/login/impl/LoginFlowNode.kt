package io.element.android.features.login.impl

import com.bumble.appyx.navmodel.backstack.operation.BackStack
import com.bumble.appyx.navmodel.backstack.operation.push
import io.element.android.libraries.matrix.api.auth.OAuthDetails

/** A navigation node of the app; the graph keys its node factory by this class. */
class LoginFlowNode {
    val backstack = BackStack<NavTarget>(NavTarget.Root)

    /** Opens the account's OAuth (MAS) page. */
    fun navigateToMas(oAuthDetails: OAuthDetails) = backstack.push(NavTarget.OAuthView(oAuthDetails))

    sealed interface NavTarget {
        data object Root : NavTarget
        data object ChooseAccountProvider : NavTarget
        data class ConfirmAccountProvider(val isAccountCreation: Boolean) : NavTarget
        data class OAuthView(val oAuthDetails: OAuthDetails) : NavTarget
    }

    class ResolveCallback2(val parent: LoginFlowNode)
    class ResolveCallback4(val parent: LoginFlowNode)
    class ResolveCallback6(val parent: LoginFlowNode)
}
