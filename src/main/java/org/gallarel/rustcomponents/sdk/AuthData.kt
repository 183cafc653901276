package org.gallarel.rustcomponents.sdk

/** Authentication data for a request that needs it. */
sealed class AuthData {
    data class Password(val passwordDetails: AuthDataPasswordDetails) : AuthData()

    data class OAuth(val session: String) : AuthData()
}
