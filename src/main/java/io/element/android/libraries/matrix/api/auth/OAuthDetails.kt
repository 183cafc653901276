package io.element.android.libraries.matrix.api.auth

/** Where the account's OAuth (MAS) page is. */
data class OAuthDetails(val url: String)
