package io.element.android.libraries.oauth.api

/** What the OAuth provider's redirect asks of the app. */
sealed interface OAuthAction {
    data object GoBack : OAuthAction

    data class Success(val url: String) : OAuthAction
}
