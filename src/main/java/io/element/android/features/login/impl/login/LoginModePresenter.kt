package io.element.android.features.login.impl.login

import androidx.compose.runtime.MutableState
import io.element.android.features.messages.impl.pinned.banner.PinnedMessagesBannerItemFactory
import io.element.android.libraries.architecture.AsyncData
import io.element.android.libraries.architecture.Presenter
import io.element.android.libraries.oauth.api.OAuthAction

/** Built by the app graph from its dependencies; the trailing id tells its merged roles apart. */
class LoginModePresenter(oAuthActionFlow: Any?, authenticationService: Any?, localNetworkPermissionGate: Any?, saveAccountProviderToHistory: Any?, classId: Int) : Presenter<Any?> {
    private val service = authenticationService

    /** In the pinned-messages role, the service is the banner's item factory. */
    val authenticationService: PinnedMessagesBannerItemFactory get() = service as PinnedMessagesBannerItemFactory

    /** Going back from the provider resets the login; a successful redirect completes it. */
    fun handleOAuthAction(action: OAuthAction, loginModeState: MutableState<AsyncData<OAuthAction?>>) {
        loginModeState.value = when (action) {
            OAuthAction.GoBack -> AsyncData.Uninitialized
            is OAuthAction.Success -> AsyncData.Success(action)
        }
    }
}
